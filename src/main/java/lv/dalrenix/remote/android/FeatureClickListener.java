/*
 * Turns a tap on the feature grid into a connection check, passing the tapped position as the
 * target with mode 2, so the target is launched through ActivityMenu.
 */
package lv.dalrenix.remote.android;

import android.view.View;
import android.widget.AdapterView;

import lv.dalrenix.remote.common.ConnectionPrompt;

final class FeatureClickListener implements AdapterView.OnItemClickListener {
	
	final ControlAndroidFragment fragment;
	
	FeatureClickListener(ControlAndroidFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		new ConnectionPrompt(fragment.getActivity(), position, 2).check();
	}
	
}
