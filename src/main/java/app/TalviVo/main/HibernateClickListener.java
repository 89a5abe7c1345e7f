/*
 * Tap handler that asks RemoteSystemManagerActivity to confirm the "hibernate" command, passing
 * the string exactly as written.
 */
package app.TalviVo.main;

import android.view.View;

final class HibernateClickListener implements View.OnClickListener {
	final RemoteSystemManagerActivity owner;

	HibernateClickListener(RemoteSystemManagerActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onClick(View view) {
		this.owner.confirmCommand("hibernate");
	}
}
