/*
 * Click handler for menu buttons whose tag holds an index, which it passes to the menu helper to
 * open a screen.
 */
package app.TalviVo.main;

import android.app.Activity;
import android.view.View;

final class TagButtonClickListener implements View.OnClickListener {
    TagButtonClickListener(MenuHelper helper) {
        holder = helper;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be an Integer, and a missing tag or a tag of another type throws.
        int tag = ((Integer) view.getTag()).intValue();
        // With 4 entries in labelIds, tag 4 finishes the activity without calling openScreen, and
        // tag 2 finishes it only if openScreen returns true.
        if (tag >= MenuHelper.labelIds.length || holder.openScreen((Activity) view.getContext(), tag)) {
            ((Activity) view.getContext()).finish();
        }
    }

    final MenuHelper holder;
}
