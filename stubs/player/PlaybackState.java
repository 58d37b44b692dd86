// Stand-in for the Media3 PlaybackInfo under a renamed package (outside code).
package player;

import media.MediaTimeline;
import source.PeriodId;

public class PlaybackState {
    public MediaTimeline timeline = new MediaTimeline();
    public PeriodId periodId = new PeriodId(null);
    public long requestedPositionUs;
    public long positionUs;
}
