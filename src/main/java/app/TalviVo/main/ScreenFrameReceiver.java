package app.TalviVo.main;

import android.util.Log;

/**
 * Collects incoming screen frame data into the frame pool.
 */
final class ScreenFrameReceiver implements PayloadSink {
    final RemoteVisualActivity activity;

    ScreenFrameReceiver(RemoteVisualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int parseLength(String info) {
        if (!activity.bFirst) {
            activity.pendingTouchId = Integer.parseInt(TagParser.extractTag(info, "MOUSE_X"));
            activity.pendingTouchSlot = Integer.parseInt(TagParser.extractTag(info, "MOUSE_Y"));
            RemoteVisualActivity.syncMousePosition(activity);
            activity.mouseX = activity.pendingTouchId;
            activity.mouseY = activity.pendingTouchSlot;
        }
        String szstr = TagParser.extractTag(info, "FRAME_SIZE");
        String type = TagParser.extractTag(info, "FRAME_TYPE");
        int size = Integer.parseInt(szstr);
        if (size < 0 || size > Integer.MAX_VALUE - 2000) {
            throw new NumberFormatException("FRAME_SIZE out of range: " + szstr);
        }
        activity.pendingWidth = size;
        if (activity.frameQueue != null) {
            activity.pendingHeight = 0;
            if (activity.currentFrame != null) {
                activity.frameQueue.enqueue(activity.currentFrame);
                Log.v("RemoteVisualActivity", "bad frame OnInformation");
            }
            // wait until a buffer is available
            do {
                activity.currentFrame = activity.frameQueue.acquireActive(activity.pendingWidth);
                if (activity.currentFrame == null || (activity.frameQueue.queuedCount() > 3 && !RemoteVisualSettingActivity.isSoundOn())) {
                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (activity.frameQueue == null) {
                    return activity.pendingWidth;
                }
            } while (activity.currentFrame == null);
            if (type == null) {
                activity.currentFrame.type = 0;
            } else {
                try {
                    activity.currentFrame.type = Integer.parseInt(type);
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return activity.pendingWidth;
    }

    @Override
    public final int writeData(byte[] src, int count) {
        if (activity.currentFrame == null || activity.frameQueue == null) {
            Log.v("RemoteVisualActivity", "bad frame OnBuffer");
            return 0;
        } else if (activity.pendingHeight + count > activity.pendingWidth) {
            Log.v("RemoteVisualActivity", "bad frame mScreenCurSize = " + activity.pendingHeight + " size = " + count + " mScreenFrameSize = " + activity.pendingWidth);
            return 0;
        } else {
            System.arraycopy(src, 0, activity.currentFrame.getBuffer(), activity.pendingHeight, count);
            activity.pendingHeight += count;
            if (activity.pendingHeight == activity.pendingWidth) {
                activity.currentFrame.setOffset(activity.pendingWidth);
                if (activity.worker == null || activity.worker.running) {
                    activity.frameQueue.enqueue(activity.currentFrame);
                }
                activity.currentFrame = null;
                return 0;
            }
            return 0;
        }
    }
}
