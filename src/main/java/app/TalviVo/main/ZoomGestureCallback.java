package app.TalviVo.main;

import android.graphics.PointF;

public interface ZoomGestureCallback {
    boolean onScale(float oldDist, float newDist, PointF mPoint, PointF mPoint2);
    void onPanTransform(PointF oldPos, PointF newPos, PointF mPointClip);
}
