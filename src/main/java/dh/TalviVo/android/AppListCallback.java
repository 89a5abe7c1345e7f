/*
 * Parses the remote side's replies to an app list request into the owner's list. An AppSummary
 * reply clears the list and records the expected count. Each AppInfo reply adds one entry with a
 * name, a package and an icon, decoded or a fallback. A refresh message is posted to the owner's
 * update handler in batches.
 */
package dh.TalviVo.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;

import app.TalviVo.main.CommandHandler;
import app.TalviVo.main.TagParser;

final class AppListCallback implements CommandHandler
{
	final AppListView owner;

	AppListCallback(AppListView appListView) {
		this.owner = appListView;
	}

	@Override
	public final void handle(String command, String content, byte[] image, int imageLength) {
		if (command.equals("AppSummary")) {
			this.owner.appList.clear();
			try {
				String countText = TagParser.extractTag(content,
						"AppCount");
				// If the count fails to parse, appCount keeps its earlier value, so the completion
				// check below may not match.
				this.owner.appCount = Integer.parseInt(countText);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		} else if (command.equals("AppInfo")) {
			AppInfo appInfo = new AppInfo(this.owner, (byte)0);
			appInfo.appName = TagParser.extractTag(content, "AppName");
			appInfo.packageName = TagParser.extractTag(content,
					"PackageName");
			Bitmap appIcon = BitmapFactory.decodeByteArray(image, 0, imageLength);
			if (appIcon != null) {
				appInfo.icon = new BitmapDrawable(appIcon);
			} else appInfo.icon = null;
			if (appInfo.icon == null) { //if no icon is provided
				appInfo.icon = this.owner.container.getContext().getResources().getDrawable(R.drawable.chess);
			}
			// For example, on a screen 720 pixels wide the icons get bounds of 120 by 120.
			appInfo.icon.setBounds(0, 0, this.owner.screenWidth / 6, this.owner.screenWidth / 6);
			this.owner.appList.add(appInfo);
			// For example, with appCount 10 a refresh is posted after entries 4, 8 and 10, so a
			// final partial batch is still shown.
			if ((this.owner.appList.size() % 4 == 0)
				|| (this.owner.appList.size() == this.owner.appCount)) {
					Message message = new Message();
					message.what = 0;
					message.obj = this.owner;
					this.owner.updateHandler.sendMessage(message);
			}
		}
	}
}
