/*
 * Dialog button handler that reuses the activity's toolbar click handling.
 */
package app.TalviVo.main;

import android.content.DialogInterface;

final class DialogForwardListener implements DialogInterface.OnClickListener {
    DialogForwardListener(AppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This passes a null view, so the toolbar listener must not rely on its argument.
        this.activity.toolbarClickListener.onClick(null);
    }

    final AppMainActivity activity;
}
