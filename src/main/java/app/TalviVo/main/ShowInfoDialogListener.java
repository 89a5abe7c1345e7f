/*
 * On click, shows an info dialog. It inflates the readme layout, fills its text view with the
 * Android mode info string, and puts it in an alert whose single back button simply closes it.
 */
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
        View dlgv = LayoutInflater.from(this.activity).inflate(R.layout.readme, null);
        ((TextView) dlgv.findViewById(R.id.textview_readme)).setText(R.string.android_mode_info);
        new AlertDialog.Builder(this.activity).setView(dlgv).setPositiveButton(R.string.dialog_back, null).show();
    }

    final AppMainActivity activity;
}
