/*
 * Handles LauncherActivity's toolbar menu: the help item opens the settings screen, the desc item
 * shows the readme layout in a dialog, and the tutorial item opens the feedback screen.
 */
package lv.dalrenix.remote.launcher;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;

import app.TalviVo.main.MainSettingActivity;

import lv.dalrenix.remote.R;

final class OptionsMenuListener implements Toolbar.OnMenuItemClickListener {
    final LauncherActivity activity;

    OptionsMenuListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.help)
            activity.startActivity(new Intent(activity, MainSettingActivity.class));
        else if (itemId == R.id.desc){
            // Inflated with no parent, since the dialog takes it as its content view.
            View view = LayoutInflater.from(activity).inflate(R.layout.activity_readme, null);
            new AlertDialog.Builder(activity).setView(view).setPositiveButton(R.string.dialog_back, null).show();
        }
        else if (itemId == R.id.tutorial){
            FeedbackAPI.openFeedbackActivity(activity);
        }
        // true is returned for every item, including unknown ids, so the click counts as consumed.
        return true;
    }
}
