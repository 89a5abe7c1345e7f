/*
 * Forwards each press-option spinner choice, by its position, to
 * JoystickSettingAdapter.setPressOption for the owning adapter; clearing the selection does
 * nothing.
 */
package app.TalviVo.main;

import android.view.View;
import android.widget.AdapterView;

final class JoystickPressOptionListener implements AdapterView.OnItemSelectedListener
{
	final JoystickSettingAdapter owner;

	JoystickPressOptionListener(JoystickSettingAdapter adapter)
	{
		this.owner = adapter;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		JoystickSettingAdapter.setPressOption(this.owner, position);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent)
	{
	}
}
