package app.TalviVo.main;

import android.app.Activity;
import android.view.View;

final class ActivityFinishListener implements View.OnClickListener {
    final Activity activity;

    ActivityFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
