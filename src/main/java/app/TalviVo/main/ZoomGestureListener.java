package app.TalviVo.main;

import android.graphics.PointF;

final class ZoomGestureListener implements ZoomGestureCallback {
    final RemoteVisualActivity activity;

    ZoomGestureListener(RemoteVisualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onScale(float oldDist, float newDist, PointF startCenter, PointF endCenter) {
        boolean consumed;
        float ratio = (newDist / oldDist + 1.0F) / 2.0F;
        if (!((double) ratio < 1.05 && (double) ratio > 0.95)) {
            if (activity.mScale * ratio > activity.mMaxScale) {
                ratio = activity.mMaxScale / activity.mScale;
            } else if (activity.mScale * ratio < activity.mFitScale) {
                ratio = activity.mFitScale / activity.mScale;
            }
            activity.mRect.left = (int) (endCenter.x - ((startCenter.x - activity.mRect.left) * ratio));
            activity.mRect.right = (int) (endCenter.x + ((activity.mRect.right - startCenter.x) * ratio) + 0.9D);
            activity.mRect.top = (int) (endCenter.y - ((startCenter.y - activity.mRect.top) * ratio));
            activity.mRect.bottom = (int) (activity.mRect.top + ((activity.mRect.right - activity.mRect.left) * activity.mHWRate) + 0.9D);
            activity.mScale = (float) (activity.mRect.right - activity.mRect.left) / activity.m_nSourceWidth;
            activity.updateDisplay();
            consumed = true;
        } else {
            consumed = false;
        }
        return consumed;
    }

    @Override
    public final void onPanTransform(PointF oldPos, PointF newPos, PointF mPointClip) {
        activity.moveDisplayRect(oldPos, newPos, mPointClip);
    }
}
