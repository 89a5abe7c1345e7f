/*
 * On release, vibrates for 50 ms when the adapter's pressOption is 1; any other value does
 * nothing.
 */
package app.TalviVo.main;

final class VibrateFeedback implements ReleaseListener
{
	final JoystickSettingAdapter owner;

	VibrateFeedback(JoystickSettingAdapter adapter)
	{
		this.owner = adapter;
	}

	@Override
	public final void onRelease()
	{
		switch (owner.pressOption)
		{
		case 1:
			owner.vibrator.vibrate(50L);
		case 0:
		}
	}
}
