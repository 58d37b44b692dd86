// Stand-in for the Media3 ExoPlayerImpl under a renamed package (outside code): a player is not
// rebuilt; it keeps the playback state it is handed and the analytics events sent.
package player;

import java.util.ArrayList;
import java.util.List;

import media.MediaTimeline;
import source.PeriodId;

public class PlayerImpl {
    public PlaybackState playbackState = new PlaybackState();
    public int pendingOperationAcks;
    public boolean hasPendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    public final List<Object> sourceSnapshots = new ArrayList<>();
    public final MediaTimeline.Period period = new MediaTimeline.Period();
    public final EventCollector eventCollector = new EventCollector();

    public void updatePlaybackInfo(PlaybackState state, int timelineChangeReason, boolean positionDiscontinuity,
                                   int positionDiscontinuityReason, long discontinuityWindowStartPositionUs,
                                   int ignored, boolean repeatCurrentMediaItem) {
        playbackState = state;
    }

    /** The Media3 DefaultAnalyticsCollector: it keeps the events sent to it. */
    public static class EventCollector {
        public final PeriodTracker periodTracker = new PeriodTracker();
        public final List<Integer> sentEvents = new ArrayList<>();

        public Object eventTimeFor(PeriodId periodId) {
            return periodId;
        }

        public void sendEvent(Object eventTime, int eventFlag, Object event) {
            sentEvents.add(eventFlag);
        }
    }

    /** The collector's MediaPeriodQueueTracker. */
    public static class PeriodTracker {
        public Object readingPeriodId;
    }
}
