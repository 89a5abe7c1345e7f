/*
 * Shows either a grid of six feature tiles or a menu panel with an app list, choosing between them
 * from the control mode, the connection state and the menu level. onCreateView inflates and binds
 * the views, adds the menu view to the panel, creates the app list view, fills the grid and then
 * calls updateLayout. updateLayout can be called again later to switch views. A tap on a tile is
 * handled by FeatureClickListener.
 */
package lv.dalrenix.remote.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import dh.TalviVo.android.ActivityMenu;
import dh.TalviVo.android.AppListView;
import app.TalviVo.main.ControlModeManager;
import app.TalviVo.main.RemoteConnection;

import java.util.ArrayList;
import java.util.List;

import lv.dalrenix.remote.R;
import lv.dalrenix.remote.common.FeatureItem;

public class ControlAndroidFragment extends Fragment {
	
	/**
	 * Assigned in onCreateView just before updateLayout first runs, so it is set whenever the
	 * bound views are.
	 */
	AppListView appListView;
	@BindView(R.id.android_features) GridView mFeaturesList;
	@BindView(R.id.android_main) LinearLayout mAndroidMain;
	
	public static ControlAndroidFragment newInstance() {
		return new ControlAndroidFragment();
	}
	
	public final void updateLayout() {
		// The bound views stay null until onCreateView runs, so an earlier call does nothing.
		if (null == mFeaturesList) {
			return;
		}
		
		RemoteConnection connection = RemoteConnection.getInstance(getContext());
		// The panel shows only when all three hold: mode is 2, state is not 0 and level is above
		// 20000. For example, mode 2, state 1 and level 20000 still shows the grid, because 20000
		// <= 20000.
		if (ControlModeManager.getInstance().getMode() != 2
				|| connection.getState() == 0
				|| ActivityMenu.getInstance().getLevel() <= 20000) {
			mFeaturesList.setVisibility(View.VISIBLE);
			mAndroidMain.setVisibility(View.GONE);
			appListView.cancelAppList();
		} else {
			mFeaturesList.setVisibility(View.GONE);
			mAndroidMain.setVisibility(View.VISIBLE);
			appListView.requestAppList();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_android, container, false);
		ButterKnife.bind(this, view);
		// The menu view goes into the panel before AppListView is given that same container.
		mAndroidMain.addView(ActivityMenu.getInstance().createMenuView(getActivity(), 0, null));
		
		appListView = new AppListView(getActivity(), mAndroidMain, RemoteConnection.getInstance(getContext()));
		// The list order sets each tile's grid position, and FeatureClickListener passes that
		// position as the launch target, so reordering changes what each tile opens.
		List<FeatureItem> features = new ArrayList<>();
		features.add(new FeatureItem(R.string.android_send_text, R.drawable.android_send_text));
		features.add(new FeatureItem(R.string.android_screen_shot, R.drawable.android_screenshot));
		features.add(new FeatureItem(R.string.android_open_folder, R.drawable.android_open_folder));
		features.add(new FeatureItem(R.string.android_file_explorer, R.drawable.android_explor_files));
		features.add(new FeatureItem(R.string.android_app_manager, R.drawable.android_app_manager));
		features.add(new FeatureItem(R.string.android_system_settings, R.drawable.android_system_settings));
		mFeaturesList.setAdapter(new FeatureAdapter(this, getContext(), features));
		mFeaturesList.setOnItemClickListener(new FeatureClickListener(this));
		// Runs after appListView is assigned, so the cancel or request call has an object to act
		// on.
		updateLayout();
		return view;
	}
	
}
