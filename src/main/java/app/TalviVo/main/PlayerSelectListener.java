/*
 * Handles the remote configuration spinner. The position equal to configureIndex reverts the
 * spinner to configIndex, copies configNames into customNames and opens the styleHolder editor
 * with changeListener; any other position selects that configuration.
 */
package app.TalviVo.main;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class PlayerSelectListener implements AdapterView.OnItemSelectedListener
{
	final RemoteConfigAdapter owner;

	PlayerSelectListener(RemoteConfigAdapter configAdapter)
	{
		this.owner = configAdapter;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		Log.v("LimitlessRemote", "PlayerSelect position = " + position);
		// The last entry opens the name editor instead of selecting a configuration
		if (position == this.owner.configureIndex)
		{
			// Resetting the spinner first keeps the editor entry from staying shown as the
			// selection.
			this.owner.configSpinner.setSelection(this.owner.configIndex, true);
			for (int i = 0; ; i++)
			{
				if (i >= this.owner.configNames.length)
				{
					// Runs only after all names are copied, so the editor gets the full current
					// list.
					this.owner.styleHolder.setup(this.owner.customNames, this.owner.configNames.length, this.owner.changeListener, this.owner.viewContext);
					return;
				}
				this.owner.customNames[i] = this.owner.configNames[i];
			}
		}
		this.owner.selectConfig(position);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent)
	{
	}
}
