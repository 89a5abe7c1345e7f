/*
 * Turns each FeatureItem into one grid cell of the item_grid_feature layout, setting its label
 * text and icon.
 */
package lv.dalrenix.remote.pc;

import android.content.Context;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;

import lv.dalrenix.remote.R;
import lv.dalrenix.remote.common.FeatureItem;

final class FeatureAdapter extends QuickAdapter {
    final ControlPCFragment fragment;

    FeatureAdapter(ControlPCFragment fragment, Context context, List list) {
        super(context, R.layout.item_grid_feature, list);
        this.fragment = fragment;
    }

    @Override
    protected final void convert(BaseAdapterHelper holder, Object o) {
        // The list is raw, so every element must be a FeatureItem or this cast throws. Labels are
        // resolved through the fragment, which must be attached to an activity.
        FeatureItem item = (FeatureItem) o;
        holder.setText(R.id.feature_label, fragment.getString(item.getLabelRes()));
        holder.setImageResource(R.id.feature_icon, item.getIconRes());
    }
}
