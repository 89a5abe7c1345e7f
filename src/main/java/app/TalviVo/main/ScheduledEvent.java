/*
 * One pending playback event: the index to report and the frame at which it becomes due.
 */
package app.TalviVo.main;

final class ScheduledEvent {
    public int index;
    public int frame;
    final AppMp3Player player;

    public ScheduledEvent(AppMp3Player player, int index, int frame) {
        this.player = player;
        this.index = index;
        this.frame = frame;
    }
}
