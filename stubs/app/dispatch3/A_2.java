// Stand-in for a CameraX video encoder-config helper under a renamed package (outside code).
package app.dispatch3;

public final class A_2 {
    private A_2() {
    }

    /** The codec lookup key for the config; with no codec list here, the config itself. */
    public static Object G(a0.c_2 encoderConfig) {
        return encoderConfig;
    }
}
