// Stand-in for the Media3 Util audio helpers, renamed (outside code).
package app.ads;

import android.media.AudioFormat;
import android.os.Build;

public final class AudioUtil {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private AudioUtil() {
    }

    public static AudioFormat createAudioFormat(int sampleRate, int channelMask, int encoding) {
        return new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build();
    }
}
