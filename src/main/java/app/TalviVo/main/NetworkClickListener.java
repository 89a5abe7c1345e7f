/*
 * Click handler that stops the activity's dialog helper when its state is non-zero and otherwise
 * opens the network manager screen.
 */
package app.TalviVo.main;

import android.content.Intent;
import android.view.View;

final class NetworkClickListener implements View.OnClickListener {
    NetworkClickListener(AppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.dialogHelper.state != 0) {
            this.activity.dialogHelper.stop();
        } else {
            this.activity.startActivity(new Intent(this.activity, NetworkManagerActivity.class));
        }
        // This runs after either branch, so the activity's view is refreshed in both cases.
        this.activity.updateViewState();
    }

    final AppMainActivity activity;
}
