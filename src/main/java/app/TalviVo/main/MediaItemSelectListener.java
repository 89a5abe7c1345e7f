/*
 * Sends each command it receives over the owning media activity's session, in the form returned by
 * serialize.
 */
package app.TalviVo.main;

final class MediaItemSelectListener implements CommandListener
{
	final RemoteMediaActivity owner;

	MediaItemSelectListener(RemoteMediaActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public final void onCommand(SimpleCommand command)
	{
		this.owner.session.send(command.serialize());
	}
}
