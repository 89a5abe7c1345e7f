/*
 * Forwards each press-option spinner choice, by position, to RemoteConfigAdapter.savePressOption
 * for the owning adapter; clearing the selection is ignored.
 */
package app.TalviVo.main;

import android.view.View;
import android.widget.AdapterView;

final class PressOptionListener implements AdapterView.OnItemSelectedListener
{
	final RemoteConfigAdapter owner;

	PressOptionListener(RemoteConfigAdapter configAdapter)
	{
		this.owner = configAdapter;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		RemoteConfigAdapter.savePressOption(this.owner, position);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent)
	{
	}
}
