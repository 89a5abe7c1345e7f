package app.TalviVo.main;

import android.content.Intent;
import android.view.View;

final class AppBonusClickListener2 implements View.OnClickListener {
	final ShortcutsPanel owner;

	AppBonusClickListener2(ShortcutsPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.owner.activity,
				AppBonusManagerActivity.class);
		this.owner.activity.startActivity(intent);
	}
}
