/*
 * Handles a tap on an app cell. It finds the tapped entry in the owner's list and sends a RunApp
 * command with that entry's package name over the owner's connection. It then opens the remote
 * mouse screen.
 */
package dh.TalviVo.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AppItemClickListener implements AdapterView.OnItemClickListener {
	final AppListView owner;	
	AppItemClickListener(AppListView appListView) {
		this.owner = appListView;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The grid position is used directly as an index into appList, so the list must still hold
		// the entry when the grid is tapped.
		AppInfo appInfo = this.owner.appList.get(position);
		this.owner.controller.send("<DHCC_SIMPLE><LRCMDType>LRAppMannager</LRCMDType><LRCMDAction>RunApp</LRCMDAction><LRCMDContent><PackageName>" 
			+ appInfo.packageName + "</PackageName></LRCMDContent></DHCC_SIMPLE>");
		this.owner.container.getContext().startActivity(new Intent(this.owner.container.getContext(),RemoteMouseActivityA.class));
	}	
}
