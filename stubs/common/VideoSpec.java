// Stand-in for the CameraX VideoSpec under a renamed name (outside code): the video settings of a
// media spec. The ranges (0, 0) and aspect ratio -1 mean "chosen automatically".
package common;

import android.util.Range;

import support.QualityChoice;

public class VideoSpec {
    public final QualityChoice qualitySelector;
    public final Range<Integer> frameRateRange;
    public final Range<Integer> bitrateRange;
    public final int aspectRatio;

    public VideoSpec(QualityChoice qualitySelector, Range<Integer> frameRateRange, Range<Integer> bitrateRange, int aspectRatio) {
        this.qualitySelector = qualitySelector;
        this.frameRateRange = frameRateRange;
        this.bitrateRange = bitrateRange;
        this.aspectRatio = aspectRatio;
    }

    /** The spec a new media spec starts with. */
    public static VideoSpec defaults() {
        return new VideoSpec(QualityChoice.from(VideoQuality.defaultQuality), new Range<>(0, 0), new Range<>(0, 0), -1);
    }
}
