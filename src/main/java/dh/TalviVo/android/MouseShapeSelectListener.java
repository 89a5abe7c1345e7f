package dh.TalviVo.android;

import android.view.View;
import android.widget.AdapterView;

final class MouseShapeSelectListener implements AdapterView.OnItemSelectedListener {

    RemoteMouseConfigActivityA activity;

    MouseShapeSelectListener(RemoteMouseConfigActivityA a) {
        activity = a;
    }

    @Override
    public final void onItemSelected(AdapterView<?> av, View v, int i, long id) {
        activity.mouseShape = i;
        MouseConfigPrefs.getInstance().saveMouseShape(activity.mouseShape);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> av) {
    }

}
