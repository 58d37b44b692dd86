// Stand-in for the Media3 PlaylistTimeline under a renamed package (outside code): one child
// timeline per source.
package player;

import media.MediaTimeline;

public class PlaylistTimeline extends MediaTimeline {
    public MediaTimeline[] timelines = new MediaTimeline[0];

    @Override
    public boolean isEmpty() {
        return timelines.length == 0;
    }
}
