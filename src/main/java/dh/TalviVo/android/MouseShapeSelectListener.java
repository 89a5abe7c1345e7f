package dh.TalviVo.android;

import android.view.View;
import android.widget.AdapterView;

final class MouseShapeSelectListener implements AdapterView.OnItemSelectedListener {

    RemoteMouseConfigActivityA activity;

    MouseShapeSelectListener(RemoteMouseConfigActivityA a) {
        activity = a;
    }

    @Override
    public final void onItemSelected(AdapterView<?> av, View v, int position, long id) {
        activity.mouseShape = position;
        MouseConfigPrefs.getInstance().saveMouseShape(activity.mouseShape);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> av) {
    }

}
