// Stand-in for the Media3 analytics MediaPeriodQueueTracker, obfuscated name (outside code): b_4 is
// its period scratch, c the queue, e the current-player period, f the playing one, g the reading
// one.
package w;

public class N_2 {
    public Object b_4 = new S1.b0_2();
    public Object c = l8.I0_2.e;
    public h2.y_2 d;
    public h2.y_2 e;
    public h2.y_2 f;
    public h2.y_2 g;
    public Object timeline;

    /** The period the player is in: the playing one when the queue has it, else the first queued. */
    public static h2.y_2 e(a2.x_2 player, l8.X_2 queue, h2.y_2 playingPeriod, S1.b0_2 period) {
        if (queue.isEmpty()) return playingPeriod;
        if (playingPeriod != null && queue.contains(playingPeriod)) return playingPeriod;
        return (h2.y_2) queue.get(0);
    }

    /** updateMediaPeriodTimelines: keeps the player's timeline. */
    public void o(Object playerTimeline) {
        timeline = playerTimeline;
    }
}
