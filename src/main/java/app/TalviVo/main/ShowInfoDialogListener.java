package app.TalviVo.main;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

final class ShowInfoDialogListener implements View.OnClickListener {
    ShowInfoDialogListener(AppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View dlgv = LayoutInflater.from(this.activity).inflate(2130903117, null);
        ((TextView) dlgv.findViewById(2131427544)).setText(2131099846);
        new AlertDialog.Builder(this.activity).setView(dlgv).setPositiveButton(2131099698, null).show();
    }

    final AppMainActivity activity;
}
