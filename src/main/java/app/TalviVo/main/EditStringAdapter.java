package app.TalviVo.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Editor of a set of names (the presets of a pad): a dialog with one text field per name. Saving writes the
 * texts back into the caller's array and tells its listener.
 */
public final class EditStringAdapter implements DialogInterface.OnClickListener {
	private String[] names;
	private int count;
	private EditsSavedListener listener;
	private EditText[] edits;

	public final void setup(String[] names, int count, EditsSavedListener listener, Context context) {
		this.names = names;
		this.count = count;
		this.listener = listener;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		edits = new EditText[count];
		for (int i = 0; i < count; i++) {
			edits[i] = new EditText(context);
			edits[i].setSingleLine(true);
			edits[i].setText(names[i]);
			layout.addView(edits[i], new LinearLayout.LayoutParams(-1, -2));
		}
		ScrollView scroller = new ScrollView(context);
		scroller.addView(layout);
		new AlertDialog.Builder(context)
				.setView(scroller)
				.setPositiveButton(android.R.string.ok, this)
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	// the positive button: keep the edited names
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		for (int i = 0; i < count; i++) {
			names[i] = edits[i].getText().toString();
		}
		listener.onEditsSaved(count);
	}
}
