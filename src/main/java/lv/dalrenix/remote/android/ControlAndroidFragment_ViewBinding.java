/*
 * Fills the fragment's feature grid and main layout fields from its inflated view, and clears them
 * again on unbind.
 */
package lv.dalrenix.remote.android;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.dalrenix.remote.R;

public class ControlAndroidFragment_ViewBinding<T extends ControlAndroidFragment> implements Unbinder {
	protected T target;
	
	public ControlAndroidFragment_ViewBinding(T target, View source) {
		this.target = target;
		
		// Each lookup throws if the id is missing or the view is of another type. The quoted text
		// names the field in that error.
		target.mFeaturesList = Utils.findRequiredViewAsType(source, R.id.android_features, "field 'mFeaturesList'", GridView.class);
		target.mAndroidMain = Utils.findRequiredViewAsType(source, R.id.android_main, "field 'mAndroidMain'", LinearLayout.class);
	}
	
	@Override
	public void unbind() {
		// The null check makes any call after the first unbind do nothing.
		if (target != null) {
			target.mFeaturesList = null;
			target.mAndroidMain = null;
			target = null;
		}
	}
}
