/*
 * Click handler that launches the bonus manager screen from the main activity; it ignores the
 * clicked view.
 */
package app.TalviVo.main;

import android.content.Intent;
import android.view.View;

final class OpenBonusManagerListener implements View.OnClickListener {
    OpenBonusManagerListener(AppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The intent names its target class directly, with the activity as context.
        Intent intent = new Intent(this.activity, AppBonusManagerActivity.class);
        this.activity.startActivity(intent);
    }

    final AppMainActivity activity;
}
