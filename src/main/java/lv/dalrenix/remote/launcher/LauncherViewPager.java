/*
 * A ViewPager whose swiping can be turned off. While it is disabled, the pager neither intercepts
 * nor handles touch events.
 */
package lv.dalrenix.remote.launcher;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LauncherViewPager extends ViewPager {

    /**
     * Swiping starts enabled until setSwipeEnabled(false) is called.
     */
    private boolean swipeEnabled = true;

    public LauncherViewPager(Context context) {
        super(context);
    }

    public LauncherViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When swiping is off, the short-circuit skips the parent's handling, so touches reach the
        // child views while code-driven page changes still work.
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }
}
