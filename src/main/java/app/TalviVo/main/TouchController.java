package app.TalviVo.main;

import android.content.pm.ActivityInfo;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on the remote screen. Control modes, in the order of the settings spinner:
 * 0 up_down_p / 1 up_down_l (portrait / landscape screen): the left button goes down where the finger goes down,
 * the cursor follows the finger and the button goes up where the finger is lifted;
 * 2 normal: touchpad, the finger moves the cursor, a tap clicks, a long tap shows the mouse-button bar.
 * In every mode two fingers zoom (pinch) and pan the picture, and a two-finger tap shows the control bar.
 */
final class TouchController implements View.OnTouchListener {
    private static final int TAP_SLOP = 10;
    private static final long LONG_TAP_TIME = 600L;

    final RemoteVisualActivity activity;
    RemoteEventCallback tapListener;
    private MouseEventListener sink;
    private ZoomGestureCallback zoomListener;
    private int mode = 2;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean moved;
    private boolean multiTouch;
    private boolean zoomed;
    private boolean buttonDown;
    private float startDist;
    private final PointF startCenter = new PointF();

    TouchController(RemoteVisualActivity activity) {
        this.activity = activity;
    }

    void setSink(MouseEventListener sink) {
        this.sink = sink;
    }

    void setZoomListener(ZoomGestureCallback listener) {
        this.zoomListener = listener;
    }

    void setMode(int mode) {
        this.mode = mode;
        if (0 == mode) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (1 == mode) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (sink == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (tapListener != null) {
                    tapListener.onReset();
                }
                downX = lastX = x;
                downY = lastY = y;
                moved = multiTouch = zoomed = false;
                if (2 != mode) {
                    sink.moveTo((int) x, (int) y);
                    sink.sendButton(1, 1);
                    buttonDown = true;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (2 == event.getPointerCount()) {
                    multiTouch = true;
                    releaseButton();
                    startDist = distance(event);
                    center(event, startCenter);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (multiTouch) {
                    if (event.getPointerCount() >= 2 && zoomListener != null) {
                        PointF newCenter = new PointF();
                        center(event, newCenter);
                        float newDist = distance(event);
                        if (startDist > TAP_SLOP && zoomListener.onScale(startDist, newDist, startCenter, newCenter)) {
                            startDist = newDist;
                            startCenter.set(newCenter);
                            zoomed = true;
                        } else if (zoomed || Math.abs(newCenter.x - startCenter.x) >= TAP_SLOP
                                || Math.abs(newCenter.y - startCenter.y) >= TAP_SLOP) {
                            zoomListener.onPanTransform(startCenter, newCenter, new PointF());
                            startCenter.set(newCenter);
                            zoomed = true;
                        }
                    }
                } else if (moved || Math.abs(x - downX) >= TAP_SLOP || Math.abs(y - downY) >= TAP_SLOP) {
                    moved = true;
                    if (2 == mode) {
                        int dx = (int) (x - lastX);
                        int dy = (int) (y - lastY);
                        sink.moveBy(dx, dy);
                        sink.clampPosition();
                        lastX += dx;
                        lastY += dy;
                    } else {
                        sink.moveTo((int) x, (int) y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (multiTouch) {
                    if (!zoomed && tapListener != null) {
                        tapListener.onProgress((int) downX);
                    }
                } else if (2 != mode) {
                    releaseButton();
                } else if (!moved) {
                    if (event.getEventTime() - event.getDownTime() >= LONG_TAP_TIME) {
                        sink.onClickAt((int) x, (int) y);
                    } else {
                        sink.sendButton(1, 1);
                        sink.sendButton(1, 2);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseButton();
                break;
        }
        return true;
    }

    private void releaseButton() {
        if (buttonDown) {
            sink.sendButton(1, 2);
            buttonDown = false;
        }
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static void center(MotionEvent event, PointF point) {
        point.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
    }
}
