package app.TalviVo.main;

import android.view.View;

// A click on a button row of a settings list opens the editor of the button held in the row's tag.
final class TagClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		SettingActivityButton.launch(v.getContext(), (ButtonSetting) v.getTag());
	}
}
