/*
 * On each click, inflates the text-entry layout and wires its IME-switch and backspace buttons to
 * the owner activity's listeners. It then shows the layout in an alert dialog with send and
 * dismiss buttons.
 */
package dh.TalviVo.android;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import app.TalviVo.main.DensityUtil;

final class TextInputDialogListener implements View.OnClickListener {
	
	final RemoteMouseActivityA owner;
	
	TextInputDialogListener(RemoteMouseActivityA a) {
		owner = a;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View clickedView) {
		LayoutInflater li = LayoutInflater.from(owner);
		View v = li.inflate(R.layout.text, null);

		final Button imeButton = (Button) v.findViewById(R.id.text_changepos);
		imeButton.setOnClickListener(owner.imeSwitchListener);
		final ImageButton backspaceButton = (ImageButton) v
				.findViewById(R.id.text_clear);
		backspaceButton.setOnClickListener(owner.backspaceListener);
		backspaceButton.setOnTouchListener(DensityUtil.touchListener);

		// A new EditText replaces owner.textEdit on every click, so it always refers to the field
		// in the most recently opened dialog.
		owner.textEdit = (EditText) v.findViewById(R.id.text_edit);

		// Both dialog buttons get listeners built from this object.
		new AlertDialog.Builder(owner).setView(v)
				.setPositiveButton(R.string.inputdialog_bt_send,
						new SendTextDialogListener(this))
				.setNegativeButton(R.string.inputdialog_bt_dismiss,
						new DismissDialogListener(this)).show();
	}
}
