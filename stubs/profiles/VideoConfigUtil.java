// Stand-in for the CameraX VideoConfigUtil, renamed (outside code).
package profiles;

import android.util.Range;

import camera.VideoProfile;
import encoder.EncoderConfig;

public final class VideoConfigUtil {
    private VideoConfigUtil() {
    }

    public static EncoderConfig toEncoderConfig(VideoProfile profile) {
        return new EncoderConfig(profile.mediaType);
    }

    /** Scales the bitrate by the ratio of each target value to its source value, within range. */
    public static int scaleBitrate(int bitrate, int sourceBitDepth, int targetBitDepth, int sourceFrameRate, int targetFrameRate, int targetWidth, int sourceWidth, int targetHeight, int sourceHeight, Range range) {
        double scaled = bitrate
                * ((double) targetBitDepth / sourceBitDepth)
                * ((double) targetFrameRate / sourceFrameRate)
                * ((double) targetWidth / sourceWidth)
                * ((double) targetHeight / sourceHeight);
        int value = (int) scaled;
        return range == null ? value : ((Integer) range.clamp(value)).intValue();
    }
}
