/*
 * Handles the joystick configuration spinner. An ordinary position selects that configuration on
 * the adapter, while the position equal to configCount opens the name editor on a copy of the
 * current names, with nameSaver receiving the edits.
 */
package app.TalviVo.main;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class JoystickPlayerSelectListener implements AdapterView.OnItemSelectedListener
{
	final JoystickSettingAdapter owner;

	JoystickPlayerSelectListener(JoystickSettingAdapter adapter)
	{
		this.owner = adapter;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		Log.v("LimitlessRemote", "PlayerSelect position = " + position);
		// The last entry opens the name editor instead of selecting a configuration
		if (position == this.owner.configCount)
		{
			// Puts the spinner back on the current configuration, so the editor entry does not
			// stay shown as the selection.
			this.owner.configSpinner.setSelection(this.owner.selectedConfig, true);
			for (int i = 0; i < this.owner.configNames.length; i++)
				this.owner.pendingNames[i] = this.owner.configNames[i];
			// The editor gets the copy in pendingNames, so configNames stays unchanged until
			// nameSaver stores the edits.
			this.owner.nameEditor.setup(this.owner.pendingNames, this.owner.configNames.length, this.owner.nameSaver, this.owner.context2);
			return;
		}
		this.owner.selectConfig(position);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent)
	{
	}
}
