/*
 * Shows a help dialog on click, with the inflated text_page layout as its content and a single OK
 * button.
 */
package app.TalviVo.main;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

final class HelpDialogClickListener implements View.OnClickListener {
    private final AppMainActivity activity;

    HelpDialogClickListener(AppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick( View v ) {
        LayoutInflater factory = LayoutInflater.from(activity);
        // No parent is passed because the dialog supplies the container; the null button listener
        // just lets OK dismiss the dialog.
        final View textViewLayout = factory.inflate(R.layout.text_page, null);
        new AlertDialog.Builder(activity)
            .setView(textViewLayout)
            .setPositiveButton(R.string.response_ok, null)
            .show();
    }
}
