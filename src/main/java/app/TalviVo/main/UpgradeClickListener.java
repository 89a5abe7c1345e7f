package app.TalviVo.main;

import android.app.AlertDialog;
import android.view.View;

final class UpgradeClickListener implements View.OnClickListener {
    final RemoteVisualActivity activity;

    UpgradeClickListener(RemoteVisualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (MenuHelper.getInstance().version < 20800) {
            new AlertDialog.Builder(activity).setMessage(R.string.activate_01).setPositiveButton(R.string.have_known, null).show();
        } else {
            Launcher.launch(activity, activity.getKeyMap());
        }
    }
}
