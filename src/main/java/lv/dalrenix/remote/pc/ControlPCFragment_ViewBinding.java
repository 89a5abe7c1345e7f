/*
 * Fills ControlPCFragment's GridView field from the inflated view and clears it again on unbind.
 */
package lv.dalrenix.remote.pc;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.dalrenix.remote.R;

public class ControlPCFragment_ViewBinding<T extends ControlPCFragment> implements Unbinder {
  protected T target;

  public ControlPCFragment_ViewBinding(T target, View view) {
    this.target = target;

    target.mFeaturesList = Utils.findRequiredViewAsType(view, R.id.features_list, "field 'mFeaturesList'", GridView.class);
  }

  @Override
  public void unbind() {
    // The null check makes a second unbind call do nothing instead of failing.
    if (target != null) {
      target.mFeaturesList = null;
      target = null;
    }
  }
}
