package app.TalviVo.main;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup holding the keyboard pad view: a focusable strip over the remote screen that brings up the soft
 * keyboard and takes its input (CommonPadView sends it to the PC).
 */
final class PadPopupWindow extends PopupWindow {

    PadPopupWindow(View padView) {
        super(padView, ViewGroup.LayoutParams.MATCH_PARENT, padView.getMinimumHeight());
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
