package dh.TalviVo.android;

import android.content.Intent;
import android.view.View;

final class OpenMouseConfigListener implements View.OnClickListener {

    RemoteMouseActivityA activity;

    OpenMouseConfigListener(RemoteMouseActivityA a) {
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        Intent intent
            = new Intent(activity, RemoteMouseConfigActivityA.class);
        activity.startActivityForResult(intent, 12333);
    }

}
