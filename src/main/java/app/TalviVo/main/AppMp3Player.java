/*
 * Decodes streamed MP3 data with a native library and plays it through a mono, 16-bit, 44.1 kHz
 * AudioTrack. writeData decodes only while playing, and after each call it queues a ScheduledEvent
 * holding the caller's index and the running sample total. A position listener polls progress
 * every 2000 frames. The expected order is initPlayer, then startPlayback, then writeData calls,
 * then stopPlayback or releasePlayer.
 */
package app.TalviVo.main;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import java.util.LinkedList;

public class AppMp3Player {
	// is the library loaded successfully
	static boolean nativeLoaded = false;

	private AudioTrack audioTrack;
	private short[] pcmBuffer;

	private float minVolume;
	private float maxVolume;
	private float volume;
	
	/**
	 * Callback registered through setPlaybackListener. It is read outside this class, since no
	 * method here calls it.
	 */
	IntCallback playbackListener;
	
	boolean playing = false;
	private boolean decoding = false;
	
	/**
	 * One ScheduledEvent per writeData call made while playing, in order. startPlayback clears the
	 * queue.
	 */
	LinkedList<ScheduledEvent> pendingChunks = new LinkedList<ScheduledEvent>();
	int playbackPosition;
	private int decodedSamples;
	
	private native int decodeInit();
	private native int decodeFinish();
	private native int decodeBuffer(byte[] data, int size, short[] pcm);
			
	static {
		try {
			System.loadLibrary("lr_mp3decode");
			nativeLoaded = true;
			Log.d("LimitlessRemote", "lr_mp3decode jni library success!");
		} catch (UnsatisfiedLinkError le) {
			Log.d("LimitlessRemote", "lr_mp3decode jni library not found!");
			nativeLoaded = false;
		}
	}
	
	public static boolean isNativeAvailable() {
		return nativeLoaded;
	}
	
	final void initPlayer() {
		if (nativeLoaded) this.decodeInit();
		Log.v("LimitlessRemote", "AppMp3Player init");

        // The 176400-byte buffer holds 2 seconds of audio: 44100 samples per second × 2 bytes × 1
        // channel × 2.
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100,
                AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT,
                176400, AudioTrack.MODE_STREAM);
        
        // 88200 shorts is 2 seconds of mono samples, the largest output one decode call can place
        // here.
        pcmBuffer = new short[88200];
        
        minVolume = AudioTrack.getMinVolume();
        maxVolume = AudioTrack.getMaxVolume();
        
        audioTrack.setPlaybackPositionUpdateListener(positionListener);
        audioTrack.setPositionNotificationPeriod(2000);
	}
	
	public final void setVolume(int newVolume) {
		// Maps 0..100 linearly onto the track's volume range. For example, 50 gives the midpoint
		// of minVolume and maxVolume.
		volume = minVolume + (maxVolume - minVolume) * newVolume / 100.0f; 
        audioTrack.setStereoVolume(volume, volume);
	}
	
	public final void setPlaybackListener(IntCallback listener) {
		playbackListener = listener;
	}
	
	/**
	 * Calls with size 0, or made while not playing, queue no event and leave decodedSamples
	 * unchanged. The data array is overwritten in place.
	 */
	final synchronized void writeData(byte[] data, int size, int index) {
		if (size == 0) return;
		
		decoding = true;
		if (playing) {
			int count;
			
			while (size > 0) {
				// Decodes at most 8000 input bytes per call. For example, size 20000 runs as 8000,
				// 8000 and 4000.
				count = Math.min(size, 8000);
				
				int decoded = decodeBuffer(data, count, pcmBuffer);
				
				// The decoder's result is halved to get the number of 16-bit samples to write and
				// count.
				decodedSamples += (decoded / 2);
				int written = audioTrack.write(pcmBuffer, 0, decoded / 2);
				if (written != (decoded / 2)) {
					Log.v("AppMp3Player", "writeData decode count = " + (decoded / 2) + " return " + written);
				}
				size -= count;

				// move the undecoded rest to the front of the buffer
				if (size > 0) {
					// Shifts the remaining bytes to index 0, because decodeBuffer always reads
					// from the start of data.
					System.arraycopy(data, count, data, 0, size);
				}
			}
			
			ScheduledEvent event = new ScheduledEvent(this, index, decodedSamples);
			pendingChunks.addLast(event);
		}
		decoding = false;
	}
	
	final void startPlayback() {
		// Playback does not start when the native library failed to load, so writeData then never
		// decodes.
		if (nativeLoaded && !playing) {
			playbackPosition = 0;
			decodedSamples = 0;
			pendingChunks.clear();
			
			audioTrack.play();
			playing = true;
			Log.v("LimitlessRemote", "AppMp3Player start");
		}
	}
	
	final void stopPlayback() {
		if (playing) {
			// Clearing playing first makes any later writeData call skip decoding.
			playing = false;

			audioTrack.stop();
			Log.v("LimitlessRemote", "AppMp3Player stop");
		}
	}
	
	final synchronized void releasePlayer() {
		stopPlayback();
		// Waits 100 ms once if the decoding flag is set, before the native decoder is finished and
		// the track released.
		if (decoding) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		if (nativeLoaded) this.decodeFinish();
		audioTrack.release();
		Log.v("LimitlessRemote", "AppMp3Player release");
	}
	
	// tracks the playback position
	private AudioTrack.OnPlaybackPositionUpdateListener positionListener = new PlaybackPositionListener(this);
}
