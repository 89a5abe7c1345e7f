package app.TalviVo.main;

import android.graphics.PointF;

final class MouseBarListener implements MouseEventListener {
    final RemoteVisualActivity activity;

    MouseBarListener(RemoteVisualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void moveTo(int x, int y) {
        activity.moveMouseTo(x, y);
    }

    @Override
    public final void moveBy(int dx, int dy) {
        activity.moveMouseTo(activity.mouseX + dx, activity.mouseY + dy);
    }

    @Override
    public final void sendButton(int button, int action) {
        if (1 == button) {
            if (1 == action) {
                activity.remoteConnection.send("<DHCC_SIMPLE>lbutton;PRESSDOWN;0;0;</DHCC_SIMPLE>");
            } else if (2 == action) {
                activity.remoteConnection.send("<DHCC_SIMPLE>lbutton;PRESSUP;0;0;</DHCC_SIMPLE>");
            }
        } else if (2 == button) {
            if (1 == action) {
                activity.remoteConnection.send("<DHCC_SIMPLE>rbutton;PRESSDOWN;0;0;</DHCC_SIMPLE>");
            } else if (2 == action) {
                activity.remoteConnection.send("<DHCC_SIMPLE>rbutton;PRESSUP;0;0;</DHCC_SIMPLE>");
            }
        }
    }

    @Override
    public final void onClickAt(int x, int y) {
        activity.showVolumePopup(x, y);
    }

    @Override
    public final void clampPosition() {
        int dx = 0;
        int dy = 0;
        if (activity.mouseX < activity.viewWidth / 4) {
            dx = (activity.viewWidth / 4) - activity.mouseX;
        } else if (activity.mouseX > (activity.viewWidth * 3) / 4) {
            dx = ((activity.viewWidth * 3) / 4) - activity.mouseX;
        }
        if (activity.mouseY < activity.viewHeight / 4) {
            dy = (activity.viewHeight / 4) - activity.mouseY;
        } else if (activity.mouseY > (activity.viewHeight * 3) / 4) {
            dy = ((activity.viewHeight * 3) / 4) - activity.mouseY;
        }
        if (dx != 0 || dy != 0) {
            PointF oldPos = new PointF();
            PointF newPos = new PointF();
            oldPos.x = 0.0F;
            oldPos.y = 0.0F;
            newPos.x = dx;
            newPos.y = dy;
            activity.mouseX = dx + activity.mouseX;
            activity.mouseY = dy + activity.mouseY;
            PointF mClip = new PointF();
            activity.zoomListener.onPanTransform(oldPos, newPos, mClip);
            activity.mouseX = (int) (activity.mouseX - mClip.x);
            activity.mouseY = (int) (activity.mouseY - mClip.y);
        }
    }
}
