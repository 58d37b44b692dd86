// Stand-in for the Media3 ExoPlayerImpl.MediaSourceHolderSnapshot under a renamed package (outside
// code).
package player;

import media.MediaTimeline;

public class SourceSnapshot {
    public MediaTimeline timeline;
}
