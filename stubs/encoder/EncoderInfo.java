// Stand-in for the CameraX VideoEncoderInfo, renamed (outside code).
package encoder;

import android.util.Range;

public interface EncoderInfo {
    Range bitrateRange();
}
