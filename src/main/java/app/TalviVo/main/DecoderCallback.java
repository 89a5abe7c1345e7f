package app.TalviVo.main;

/**
 * Sound sync: once the audio chunk with sequence number seq has been played, the screen frames received up to
 * that sequence become ready to be drawn.
 */
final class DecoderCallback implements IntCallback {
    final RemoteVisualVideoDecoder decoder;

    DecoderCallback(RemoteVisualVideoDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public final void onValue(int seq) {
        if (decoder.frameQueue != null) {
            decoder.frameQueue.dequeueUpTo(seq);
        }
    }
}
