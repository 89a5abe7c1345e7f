/*
 * On click, opens the activity's managed dialog with id 0 through Activity.showDialog.
 */
package app.TalviVo.main;

import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener {
    ShowDialogClickListener(TouchMouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showDialog(0);
    }

    final TouchMouseActivity activity;
}
