/*
 * Controls the remote screen stream and turns its frames into Bitmaps and sound. Commands are sent
 * as text over RemoteConnection to start, re-parameterize, pause and stop the stream. A request
 * type carries the image type in its low byte, plus mStream_mode shifted left by 8 when sound is
 * on. mRequestImageType is the type the stream currently uses, and mChangeRequestImageType is the
 * pending choice that changeStream applies. Frames come from a FramePool: picture frames become
 * Bitmaps through either the native BMP path or BitmapFactory, and sound frames go to an
 * AppMp3Player. mbUpdatePause gates decoding; resumeStream and stopStream set it, and changeStream
 * clears it.
 */
package app.TalviVo.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.nio.ByteBuffer;

public class RemoteVisualVideoDecoder {
   /**
    * True only when the native library loaded; the native methods and image type 3 depend on it.
    */
   private static boolean loaded = false;
   /**
    * 4 MB output buffer for native BMP conversion. It stays null when the heap is too small or
    * allocation fails, which forces image type 0.
    */
   private byte[] fileCache = null;
   private byte[] bytes = null;
   private int mDisplayInterval = 1000;
   Bitmap mHandleBitmap;
   FramePool frameQueue;
   private IntCallback audioListener = new DecoderCallback(this);
   private int lastFrameType;
   private boolean mIsDisplay = true;
   /**
    * The sound state the running stream was requested with. changeStream compares it with
    * m_bsoundStack to decide whether a restart is needed.
    */
   private boolean bimyStack = false;
   private boolean m_bsoundStack = false;
   boolean m_bsoundSyn = true;
   private int mVolume = 50;
   /**
    * Starts true, so nothing is decoded until the first changeStream.
    */
   private boolean mbUpdatePause = true;
   private RemoteConnection mRemoteConnection;
   /**
    * Shifted left by 8 when sound is on: 1 << 8 = 256, so image type 3 with sound becomes 259.
    */
   private int mStream_mode = 1;
   private AppMp3Player mPlayer;
   private int mChangeRequestImageType;
   private int mRequestImageType;

   static {
      try {
         System.loadLibrary("lr_video_decode");
         loaded = true;
         Log.d("LimitlessRemote", "lr_gdecode jni library success!");
      } catch (UnsatisfiedLinkError ignored) {
         Log.d("LimitlessRemote", "lr_gdecode jni library not found!");
         loaded = false;
      }
   }

   public RemoteVisualVideoDecoder(RemoteConnection connection) {
      mRemoteConnection = connection;
      long maxRuntime = Runtime.getRuntime().maxMemory();
      // 18874368 bytes is 18 MB; only heaps at least that large try the 4194304-byte (4 MB) cache.
      if ((int) maxRuntime >= 18874368) {
         try {
            this.fileCache = new byte[4194304];
         } catch (OutOfMemoryError e) {
            Log.v("LimitlessRemote", "RemoteVisualVideoDecoder OutOfMemoryError ");
            this.fileCache = null;
         } catch (IllegalArgumentException e) {
            Log.v("LimitlessRemote", "RemoteVisualVideoDecoder IllegalArgumentException ");
            this.fileCache = null;
         }
      }

      // Type 3 is requested only when both the cache and the native library are available;
      // otherwise type 0.
      if (this.fileCache != null && loaded) {
         mRequestImageType = 3;
      } else {
         mRequestImageType = 0;
      }

      if (ControlModeManager.getInstance().getMode() == 1 &&
              MenuHelper.getInstance().version < 30100) {
         this.fileCache = null;
         mRequestImageType = 0;
      }

      // Pending equals current here, so the first changeStream only re-parameterizes the stream
      // unless the sound state differs.
      mChangeRequestImageType = mRequestImageType;
      Log.v("LimitlessRemote", "RemoteVisualVideoDecoder mImageType = " + mRequestImageType);
      mPlayer = new AppMp3Player();
      mPlayer.initPlayer();
      mPlayer.setPlaybackListener(audioListener);
   }

   private native int ndkDecoderRelease();

   private native int ndkGetBmpBuffer(byte[] bmpOut, byte[] frameData, int frameLength);

   private native int ndkReverseWinBmp(byte[] bmpData, int bmpLength, byte[] pixelsOut, byte[] frameData);

   private native String stringFromJNI();

   public final Bitmap decodeFrame(FramePool stack) {
      Bitmap bitmap = null;
      // Passes whether synchronized sound is active to the pool when taking the next ready frame.
      FrameBuffer frame = stack.takeReady((this.m_bsoundStack && this.m_bsoundSyn));
      if(frame != null) {
         // For a type 0 frame, a newer ready frame replaces it when one exists, and the older one
         // is released unused.
         if(frame.type == 0) {
            FrameBuffer newFrame = stack.takeReady((this.m_bsoundStack && this.m_bsoundSyn));
            if(newFrame != null) {
               stack.release(frame);
            } else {
               newFrame = frame;
            }

            frame = newFrame;
         }

         if(this.lastFrameType != frame.type) {
            Log.v("RemoteVisualVideoDecoder", "last type = " + this.lastFrameType + " FrameType = " + frame.type);
            this.lastFrameType = frame.type;
         }

         try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            if(frame.type != 0) {
               // Converts the frame into a BMP in fileCache and returns its total size. This runs
               // even when the result is then discarded because of pause or hidden video.
               int bmpSize = this.ndkGetBmpBuffer(this.fileCache, frame.getBuffer(), frame.getOffset());
               if(!this.mbUpdatePause && this.mIsDisplay) {
                  // 54 bytes is the BMP file header that precedes the pixel data
                  if(this.bytes == null || this.bytes.length != bmpSize - 54) {
                     this.bytes = new byte[bmpSize - 54];
                     // A size change drops the reusable bitmap, so the next frame is built by
                     // BitmapFactory and a caller may supply a fresh output bitmap.
                     this.mHandleBitmap = null;
                  }

                  // Without a reusable bitmap, a new one is decoded from the BMP. Otherwise the
                  // native code writes raw pixels into bytes, which are copied into the existing
                  // bitmap; copyPixelsFromBuffer throws if the buffer holds fewer bytes than the
                  // bitmap needs.
                  if(this.mHandleBitmap == null) {
                     bitmap = BitmapFactory.decodeByteArray(this.fileCache, 0, bmpSize, options);
                  } else {
                     this.ndkReverseWinBmp(this.fileCache, bmpSize, this.bytes, frame.getBuffer());
                     ByteBuffer buffer = ByteBuffer.wrap(this.bytes);
                     buffer.position(0);
                     this.mHandleBitmap.copyPixelsFromBuffer(buffer);
                     bitmap = this.mHandleBitmap;
                  }
               } else {
                  bitmap = null;
               }
            } else {
               // Compressed frames recycle the reusable bitmap, so later BMP frames start again
               // from BitmapFactory.
               if(this.mHandleBitmap != null) {
                  this.mHandleBitmap.recycle();
                  this.mHandleBitmap = null;
               }

               if(!this.mbUpdatePause && this.mIsDisplay) {
                  bitmap = BitmapFactory.decodeByteArray(frame.getBuffer(), 0, frame.getOffset(), options);
               } else {
                  bitmap = null;
               }
            }
         } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
            Log.v("LimitlessRemote", "RemoteVisualVideoDecoder OutOfMemoryError1");
         }

         // Every frame taken from the pool is released, whether or not decoding succeeded.
         stack.release(frame);
      }

      return bitmap;
   }

   public final void requestStream() {
      int nRequestType = this.mRequestImageType;
      // With sound on, playback starts before the request is sent, and the stream mode is packed
      // above the image type.
      if(this.m_bsoundStack) {
         this.mPlayer.startPlayback();
         nRequestType = (this.mStream_mode << 8) + this.mRequestImageType;
      }

      // Example: image type 3 without sound sends "screen;cmd;3;16;0", and with sound it sends
      // 259.
      this.mRemoteConnection.send("<DHCC_SIMPLE>screen;cmd;" + nRequestType + ";16;0</DHCC_SIMPLE>");
      this.mRemoteConnection.flush();
      // Records the sound state this stream was requested with.
      this.bimyStack = this.m_bsoundStack;
   }

   public final void setImageType(int type) {
      // Maps the scene-mode index to an image type: 0 becomes 3, 1 stays 1, 2 becomes 0. Other
      // values keep the previous pending type.
      switch(type) {
         case 0:
            this.mChangeRequestImageType = 3;
            break;
         case 1:
            this.mChangeRequestImageType = 1;
            break;
         case 2:
            this.mChangeRequestImageType = 0;
      }

      // Without the cache or the native library, the pending type falls back to the current one,
      // so no restart is triggered.
      if(this.fileCache == null || !loaded) {
         this.mChangeRequestImageType = this.mRequestImageType;
      }

   }

   public final void setOutputBitmap(Bitmap bitmap) {
      this.mHandleBitmap = bitmap;
   }

   public final void setFrameEnabled(boolean newState) {
      this.mIsDisplay = newState;
   }

   public final void setStreamOptions(boolean enabled, boolean synchronize, int volume) {
      this.m_bsoundStack = enabled;
      // Synchronization is enabled only when the native player support reports itself available.
      this.m_bsoundSyn = synchronize && AppMp3Player.isNativeAvailable();
      this.mVolume = volume;
   }

   /**
    * Sends a screen_param request with count 1 and sets the pause flag, so decodeFrame returns
    * null until changeStream clears it.
    */
   public final void resumeStream() {
      int nRequestType = this.mRequestImageType;
      if(this.m_bsoundStack) {
         int nSubFunction = this.mStream_mode << 8;
         nRequestType = nSubFunction + this.mRequestImageType;
      }

      this.mRemoteConnection.send("<DHCC_SIMPLE>screen_param;cmd;" + nRequestType + ";1;0</DHCC_SIMPLE>");
      this.mRemoteConnection.flush();
      this.mbUpdatePause = true;
   }

   public final void setAudioVolume(int volume) {
      this.mPlayer.setVolume(volume);
      this.mVolume = volume;
   }

   public final void playAudioFrame(FramePool stack) {
      this.frameQueue = stack;
      // Takes the next pending sound frame. Its fill length (getOffset) and start position
      // (getUsed) are passed to the player, and empty frames are skipped.
      FrameBuffer frame = stack.takePending();
      if(frame != null) {
         if(frame.getOffset() > 0) {
            byte[] buffer = frame.getBuffer();
            int length = frame.getOffset();
            int offset = frame.getUsed();
            this.mPlayer.writeData(buffer, length, offset);
         }

         // Every taken frame goes back to the pool's free list, including empty ones.
         stack.returnFree(frame);
      }

   }

   /**
    * Clears the pause flag, applies the stored volume and always sends a fixed screen_param
    * request first. If neither the sound state nor the image type changed, only the new parameters
    * follow. Otherwise the stream is stopped, the player is started or stopped to match, the
    * pending type is adopted, and the stream restarts.
    */
   public final void changeStream() {
      this.mbUpdatePause = false;
      int newSubFunction = this.mChangeRequestImageType;
      this.mPlayer.setVolume(this.mVolume);
      if(this.m_bsoundStack) {
         // The request is built from the pending type, which is the type the stream will use after
         // this call.
         newSubFunction = this.mStream_mode << 8;
         newSubFunction += this.mChangeRequestImageType;
      }

      Log.v("LimitlessRemote", "mChangeRequestImageType = " + this.mChangeRequestImageType + " mRequestImageType = " + this.mRequestImageType);
      this.mRemoteConnection.send("<DHCC_SIMPLE>screen_param;cmd;0;0;13</DHCC_SIMPLE>");
      if(this.bimyStack == this.m_bsoundStack && this.mChangeRequestImageType == this.mRequestImageType) {
         this.mRemoteConnection.send("<DHCC_SIMPLE>screen_param;cmd;" + newSubFunction + ";16;0</DHCC_SIMPLE>");
      } else {
         this.mRemoteConnection.send("<DHCC_SIMPLE>screen_stop;cmd;0;0;0</DHCC_SIMPLE>");
         if(this.bimyStack != this.m_bsoundStack) {
            this.bimyStack = this.m_bsoundStack;
            if(this.m_bsoundStack) {
               this.mPlayer.startPlayback();
            } else {
               this.mPlayer.stopPlayback();
            }
         }

         this.mRequestImageType = this.mChangeRequestImageType;
         this.mRemoteConnection.send("<DHCC_SIMPLE>screen;cmd;" + newSubFunction + ";16;0</DHCC_SIMPLE>");
      }

      this.mRemoteConnection.flush();
   }

   public final void stopStream() {
      this.mbUpdatePause = true;
      this.mRemoteConnection.send("<DHCC_SIMPLE>screen_stop;cmd;0;0;0</DHCC_SIMPLE>");
      this.mRemoteConnection.flush();
      // Releasing the player ends audio for this decoder; changeStream and playAudioFrame should
      // not be called afterwards.
      if(this.mPlayer != null) {
         this.mPlayer.releasePlayer();
      }

   }

   public final void release() {
      this.mHandleBitmap = null;
      // The native release is called only when the library loaded.
      if(loaded) {
         this.ndkDecoderRelease();
      }

   }
}
