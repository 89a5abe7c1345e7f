/*
 * Loads root paths from command responses into the controller's desktop and start-menu explorers.
 * A response is ignored when it has no Path tag, when its action is neither Desktop nor StartMenu,
 * or when that view's loaded flag is already set.
 */
package app.TalviVo.main;

import java.util.ArrayList;

final class PathResponseHandler implements CommandHandler
{
	final DesktopStartMenuController owner;

	PathResponseHandler(DesktopStartMenuController controller)
	{
		this.owner = controller;
	}

	@Override
	public final void handle(String action, String xmlBody, byte[] data, int length)
	{
		String path;
		if ((path = TagParser.extractTag(xmlBody, "Path")) != null)
		{
			// The loaded flag is set before the explorer is updated, so only the first Desktop
			// response with a path is applied.
			if (action.equals("Desktop") && !this.owner.desktopLoaded)
			{
				this.owner.desktopLoaded = true;
				this.owner.desktopRootPath = path;
				this.owner.desktopExplorer.setPath(path, true);
			} else if (action.equals("StartMenu") && !this.owner.startMenuLoaded)
			{
				ArrayList<String> paths = TagParser.extractAllTags(xmlBody, "Path");
				this.owner.startMenuLoaded = true;
				this.owner.startMenuRootPath = paths.get(0);
				// With only one Path tag, startMenuSecondPath keeps whatever value it had before,
				// and only a non-null value is passed on as the secondary path.
				if (paths.size() > 1)
				{
					this.owner.startMenuSecondPath = paths.get(1);
				}

				this.owner.startMenuExplorer.setPath(this.owner.startMenuRootPath,
						false);
				if (this.owner.startMenuSecondPath != null)
				{
					this.owner.startMenuExplorer
							.setSecondaryPath(this.owner.startMenuSecondPath);
				}

				this.owner.startMenuExplorer.refresh();
			}
		}

	}
}
