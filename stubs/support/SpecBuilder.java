// Stand-in for the CameraX VideoSpec builder under a renamed name (outside code): build() makes a
// spec from the values set.
package support;

import android.util.Range;

import common.VideoSpec;

public class SpecBuilder {
    public final int kind;
    public final boolean flag;
    public QualityChoice qualitySelector;
    public Range<Integer> frameRateRange;
    public Range<Integer> bitrateRange;
    public int aspectRatio = -1;

    public SpecBuilder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public VideoSpec build() {
        return new VideoSpec(qualitySelector, frameRateRange, bitrateRange, aspectRatio);
    }
}
