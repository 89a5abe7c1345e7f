/*
 * Builds a grid of PC control actions: onCreateView inflates the grid layout, binds the GridView
 * field through ButterKnife, fills a fixed list of label and icon pairs, and hands that list to
 * FeatureAdapter for drawing. Taps go to FeatureClickListener, which forwards only the tapped
 * position, so the adapter and the listener share nothing but that index.
 */
package lv.dalrenix.remote.pc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lv.dalrenix.remote.R;
import lv.dalrenix.remote.common.FeatureItem;

public class ControlPCFragment extends Fragment {
    @BindView(R.id.features_list)
    GridView mFeaturesList;

    public static ControlPCFragment newInstance() {
        return new ControlPCFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_features_grid, container, false);
        // Binding has to run before mFeaturesList is used below, because the field stays null
        // until the binding sets it.
        ButterKnife.bind(this, view);
        // Each entry's index here is the position a tap reports to ConnectionPrompt, so inserting
        // or reordering items changes the number sent for every later item; for example, the sleep
        // entry is position 1.
        List<FeatureItem> features = new ArrayList<>();
        features.add(new FeatureItem(R.string.feature_hibernate, R.drawable.ic_power_settings_new_black));
        features.add(new FeatureItem(R.string.feature_sleep, R.drawable.ic_hotel_black));
        features.add(new FeatureItem(R.string.feature_shutdown, R.drawable.ic_close_black));
        features.add(new FeatureItem(R.string.feature_restart, R.drawable.ic_cached_black));
        features.add(new FeatureItem(R.string.feature_logoff, R.drawable.ic_lock_open_black));
        features.add(new FeatureItem(R.string.feature_lock, R.drawable.ic_lock_black));
        features.add(new FeatureItem(R.string.feature_brightness, R.drawable.ic_brightness_5_black));
        features.add(new FeatureItem(R.string.feature_roll_out, R.drawable.ic_refresh_black));
        features.add(new FeatureItem(R.string.feature_dismiss_message, R.drawable.ic_flip_to_front_black));
        features.add(new FeatureItem(R.string.feature_toggle_display, R.drawable.ic_desktop_windows_black));
        features.add(new FeatureItem(R.string.feature_power_limit, R.drawable.ic_power_black));
        mFeaturesList.setAdapter(new FeatureAdapter(this, getContext(), features));
        mFeaturesList.setOnItemClickListener(new FeatureClickListener(this));
        return view;
    }
}
