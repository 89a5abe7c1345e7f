package dh.TalviVo.android;

import android.util.Log;

import app.TalviVo.main.PayloadSink;
import app.TalviVo.main.TagParser;

final class ScreenFrameReceiver implements PayloadSink {

    ScreenStreamController streamer;

    ScreenFrameReceiver(ScreenStreamController parent) {
        streamer = parent;
    }

    @Override
    public final int parseLength(String s) {
        String frameSizeTag = TagParser.extractTag(s, "FRAME_SIZE");
        streamer.frameSize = Integer.parseInt(frameSizeTag);
        if (null == streamer.framePool) {
            return streamer.frameSize; 
        } else {
            streamer.bytesReceived = 0;
            if (streamer.currentFrame != null) {
                streamer.framePool.enqueue(streamer.currentFrame);
            }
            streamer.currentFrame = streamer.framePool.acquireActive(streamer.frameSize);

	    if (streamer.frameSize == 0) {
		Log.v("LimitlessRemote", "ScreenFrame info = " + s );
	    }
            return streamer.frameSize;
        }
    }

    @Override
    public final int writeData(byte[] packetBuf, int len) {
        if (  (streamer.currentFrame != null)
        	&& (streamer.framePool != null) ) {
            if (len + streamer.bytesReceived <= streamer.frameSize) {
                System.arraycopy(packetBuf, 
                    0,
                    streamer.currentFrame.getBuffer(), 
                    streamer.bytesReceived,
                    len
                );
                streamer.bytesReceived += len;
                if (streamer.bytesReceived == streamer.frameSize) {
                    streamer.currentFrame.setOffset(streamer.frameSize);
                    streamer.framePool.enqueue(streamer.currentFrame);
                    streamer.currentFrame = null;
                }
            }
        }
        return 0;
    }

}
