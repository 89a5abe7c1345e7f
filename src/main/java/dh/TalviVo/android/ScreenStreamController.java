package dh.TalviVo.android;

import android.graphics.Bitmap;

import app.TalviVo.main.FrameBuffer;
import app.TalviVo.main.FramePool;
import app.TalviVo.main.PayloadSink;
import app.TalviVo.main.RemoteConnection;
import app.TalviVo.main.RemoteVisualVideoDecoder;

/* ScreenStreamController requests the screen stream, collects the frames "ScreenFrameReceiver" has received 
 * and decodes them into bitmaps for "RemoteVisualTouchActivity" to display
 */
public final class ScreenStreamController {
    private PayloadSink frameReceiver
        = new ScreenFrameReceiver(this);

    int bytesReceived;
    int frameSize;
    FrameBuffer currentFrame;
    FramePool framePool;
    private RemoteConnection connection;
    private RemoteVisualVideoDecoder decoder;
    private boolean started;
    private int mode;
    
    public ScreenStreamController(RemoteConnection c) {
        connection = c;
        framePool = new FramePool();
        mode = 1;
    }

    public final void start() {
    	if (!RemoteVisualTouchSettingActivity.enabled || started)
    		return;
        if (1 == mode) {
            connection.setPayloadTag("SCREEN_FRAME_ANDROID", frameReceiver);
        } else {
            connection.setPayloadTag("SCREEN_FRAME", frameReceiver);
        }
        decoder = new RemoteVisualVideoDecoder(connection);
        decoder.setFrameEnabled(true);
        decoder.setStreamOptions(false, false, 0);
        decoder.requestStream();
        started = true;
    }

    public final void feedFrame(Bitmap scratchBitmap) {
        if (decoder != null) {
            decoder.setOutputBitmap(scratchBitmap);
        }
    }
    
    public final void pause() {
        stop();
    }
    
    public final void resume() {
        if (RemoteVisualTouchSettingActivity.enabled) {
            start();
            if (decoder != null) decoder.changeStream();
        }
    }
    
    public final void stop() {
        if (started) {
	        if (decoder != null) {
	            decoder.stopStream();
	        }
        }
        started = false;
    }
    
    public final Bitmap getCurrentBitmap() {
        return decoder == null ? null : decoder.decodeFrame(framePool);
    }

}
