/*
 * Click handler that opens the main settings screen, using the stored activity both as context and
 * to start it.
 */
package app.TalviVo.main;

import android.content.Intent;
import android.view.View;

final class OpenSettingsListener implements View.OnClickListener {
    OpenSettingsListener(AppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, MainSettingActivity.class));
    }

    final AppMainActivity activity;
}
