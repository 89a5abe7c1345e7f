package app.TalviVo.main;

import android.util.Log;

/**
 * Collects incoming sound frame data into the frame pool.
 */
final class SoundFrameReceiver implements PayloadSink {
    final RemoteVisualActivity activity;

    SoundFrameReceiver(RemoteVisualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int parseLength(String info) {
        String szstr = TagParser.extractTag(info, "FRAME_SIZE");
        int size = Integer.parseInt(szstr);
        if (size < 0 || size > Integer.MAX_VALUE - 2000) {
            throw new NumberFormatException("FRAME_SIZE out of range: " + szstr);
        }
        activity.pendingFlags = size;
        if (activity.frameQueue != null) {
            activity.fitMode = 0;
            if (activity.lastFrame != null) {
                activity.frameQueue.addPending(activity.lastFrame);
                activity.playSoundFrame();
            }
            // wait until a free buffer is available
            do {
                activity.lastFrame = activity.frameQueue.acquireFree(activity.pendingFlags);
                if (activity.lastFrame == null) {
                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (activity.frameQueue == null) {
                    return activity.pendingFlags;
                }
            } while (activity.lastFrame == null);
            if (activity.pendingFlags == 0) {
                Log.v("LimitlessRemote", "SoundFrame info = " + info);
            }
        }
        return activity.pendingFlags;
    }

    @Override
    public final int writeData(byte[] src, int count) {
        if (activity.lastFrame == null || activity.frameQueue == null || activity.fitMode + count > activity.pendingFlags) {
            return 0;
        }
        System.arraycopy(src, 0, activity.lastFrame.getBuffer(), activity.fitMode, count);
        activity.fitMode += count;
        if (activity.fitMode == activity.pendingFlags) {
            activity.lastFrame.setOffset(activity.pendingFlags);
            activity.frameQueue.addPending(activity.lastFrame);
            activity.lastFrame = null;
            activity.playSoundFrame();
            return 0;
        }
        return 0;
    }
}
