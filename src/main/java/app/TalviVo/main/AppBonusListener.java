/*
 * Marker implementation that only keeps a reference to its owning AppBonusManagerActivity.
 */
package app.TalviVo.main;

final class AppBonusListener implements Marker {
	final AppBonusManagerActivity owner;

	AppBonusListener(AppBonusManagerActivity activity) {
		this.owner = activity;
	}
}
