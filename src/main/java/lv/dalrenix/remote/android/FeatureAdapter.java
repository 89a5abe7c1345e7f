/*
 * Fills each grid cell of the feature layout with a FeatureItem's label text and icon, using the
 * fragment to resolve the label's string resource.
 */
package lv.dalrenix.remote.android;

import android.content.Context;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;

import lv.dalrenix.remote.R;
import lv.dalrenix.remote.common.FeatureItem;

final class FeatureAdapter extends QuickAdapter {
	
	final ControlAndroidFragment fragment;
	
	FeatureAdapter(ControlAndroidFragment fragment, Context context, List features) {
		super(context, R.layout.gird_item_feature, features);
		this.fragment = fragment;
	}
	
	@Override
	protected final void convert(BaseAdapterHelper helper, Object item) {
		// The list must hold only FeatureItem objects, or this cast throws.
		FeatureItem feature = (FeatureItem) item;
		helper.setText(R.id.label, fragment.getString(feature.getLabelRes()));
		helper.setImageResource(R.id.icon, feature.getIconRes());
	}
	
}
