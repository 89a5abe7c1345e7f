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
            if (activity.scale * ratio > activity.maxZoom) {
                ratio = activity.maxZoom / activity.scale;
            } else if (activity.scale * ratio < activity.fitScale) {
                ratio = activity.fitScale / activity.scale;
            }
            activity.displayRect.left = (int) (endCenter.x - ((startCenter.x - activity.displayRect.left) * ratio));
            activity.displayRect.right = (int) (endCenter.x + ((activity.displayRect.right - startCenter.x) * ratio) + 0.9D);
            activity.displayRect.top = (int) (endCenter.y - ((startCenter.y - activity.displayRect.top) * ratio));
            activity.displayRect.bottom = (int) (activity.displayRect.top + ((activity.displayRect.right - activity.displayRect.left) * activity.aspectRatio) + 0.9D);
            activity.scale = (float) (activity.displayRect.right - activity.displayRect.left) / activity.sourceWidth;
            activity.updateDisplay();
            consumed = true;
        } else {
            consumed = false;
        }
        return consumed;
    }

    @Override
    public final void onPanTransform(PointF oldPos, PointF newPos, PointF mPointClip) {
        RemoteVisualActivity.applyPan(activity, oldPos, newPos, mPointClip);
    }
}
