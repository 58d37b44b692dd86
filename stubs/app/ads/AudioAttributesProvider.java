// Stand-in for the Media3 AudioAttributes, renamed (outside code): it gives the platform attributes.
package app.ads;

import android.media.AudioAttributes;

public class AudioAttributesProvider {
    public PlatformAttributes getPlatformAttributes() {
        return new PlatformAttributes(new AudioAttributes.Builder().build());
    }

    /** The platform AudioAttributes. */
    public static final class PlatformAttributes {
        public final Object attributes;

        public PlatformAttributes(Object attributes) {
            this.attributes = attributes;
        }
    }
}
