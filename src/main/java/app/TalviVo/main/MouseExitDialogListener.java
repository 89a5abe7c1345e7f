/*
 * When an item in the exit dialog is picked, finishes the mouse screen and then has MenuHelper
 * open the screen matching the clicked item's index.
 */
package app.TalviVo.main;

import android.content.DialogInterface;

final class MouseExitDialogListener implements DialogInterface.OnClickListener {
    MouseExitDialogListener(TouchMouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
        MenuHelper.getInstance().openScreen(this.activity, which);
    }

    final TouchMouseActivity activity;
}
