/*
 * Refreshes the owning media activity's layout on request, unless its skipRefresh flag is set.
 */
package dh.TalviVo.android;

import app.TalviVo.main.ConfigRefreshable;

final class MediaCallback implements ConfigRefreshable {

    final RemoteMediaActivityA owner;
    
    MediaCallback(RemoteMediaActivityA act) {
        owner = act;
    }
    
    @Override
    public final void refresh() {
        if(!owner.skipRefresh)
            owner.refreshLayout();
    }

}
