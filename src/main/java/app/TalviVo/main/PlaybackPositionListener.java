/*
 * On each periodic AudioTrack notification, stores the head position in the player and reports
 * each queued event that position has passed; nothing happens while not playing or with no
 * callback.
 */
package app.TalviVo.main;

import android.media.AudioTrack;

final class PlaybackPositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    private final AppMp3Player player;

    PlaybackPositionListener(AppMp3Player player) {
        this.player = player;
    }

    @Override
    public final void onMarkerReached(AudioTrack track) {
    }

    @Override
    public final void onPeriodicNotification(AudioTrack track) {
        if (player.playing && (null != player.playbackListener)) {
            player.playbackPosition = track.getPlaybackHeadPosition();
            // Assumes frame order: at position 4410 with frames 1000, 4000, 5000 queued, two fire.
            while ((player.pendingChunks.size() > 0) && (player.pendingChunks.getFirst().frame < player.playbackPosition)) {
                ScheduledEvent e = player.pendingChunks.removeFirst();
                player.playbackListener.onValue(e.index);
            }
        }
    }
}
