/*
 * Opens the settings screen for the owning media activity whenever the attached view is clicked.
 */
package dh.TalviVo.android;

import android.view.View;

import app.TalviVo.main.SettingActivity;

final class SettingClickListener implements View.OnClickListener {
    
    final RemoteMediaActivityA owner;
    
    SettingClickListener(RemoteMediaActivityA activity) {
        owner = activity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // Passes the activity's settings object together with the activity itself.
        SettingActivity.launch(owner, owner.settings);
    }

}
