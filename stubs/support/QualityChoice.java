// Stand-in for the CameraX QualitySelector under a renamed name (outside code): the qualities asked
// for, in order.
package support;

import java.util.Collections;
import java.util.List;

import common.VideoQuality;

public final class QualityChoice {
    public final List<VideoQuality> qualities;

    private QualityChoice(List<VideoQuality> qualities) {
        this.qualities = qualities;
    }

    public static QualityChoice from(VideoQuality quality) {
        return new QualityChoice(Collections.singletonList(quality));
    }
}
