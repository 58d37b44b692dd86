// Stand-in for the Media3 DefaultVideoFrameProcessor.Factory.Builder (outside code), under the
// binary name the code imports.
package androidx.media3.effect;

public class DefaultVideoFrameProcessor$Factory$Builder {
    public Z1.v_2 build() {
        return new Z1.v_2();
    }
}
