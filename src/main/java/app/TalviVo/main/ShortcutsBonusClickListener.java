package app.TalviVo.main;

import android.content.Intent;
import android.view.View;

final class ShortcutsBonusClickListener implements View.OnClickListener {
	final ShortcutsPanel owner;

	ShortcutsBonusClickListener(ShortcutsPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.owner.activity,
				AppBonusManagerActivity.class);
		this.owner.activity.startActivity(intent);
	}
}
