/*
 * Passes a click on an index view to AppMainActivity.selectItem, using the view's tag as the item
 * number; the tag must be a non-null Integer.
 */
package app.TalviVo.main;

import android.view.View;

final class AppMainActivityIndexClickListener implements View.OnClickListener {
    private final AppMainActivity activity;

    AppMainActivityIndexClickListener(AppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Integer id = (Integer)v.getTag();
        int itemSelected = id.intValue();
        activity.selectItem(itemSelected);
    }
}
