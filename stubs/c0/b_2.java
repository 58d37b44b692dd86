// Stand-in for the CameraX VideoEncoderInfoImpl factory, obfuscated name (outside code).
package c0;

import app.dispatch3.x_2;
import app.dispatch3.z_2;

public final class b_2 {
    private b_2() {
    }

    /** from: info for the codec; a missing codec is an invalid config. */
    public static z_2 b(Object codec, Object unused) throws x_2 {
        if (codec == null) {
            throw new x_2("No codec for the encoder config");
        }
        return new z_2(codec);
    }
}
