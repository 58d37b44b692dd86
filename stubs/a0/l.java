// Stand-in for the CameraX EncoderCallback, obfuscated name (outside code); the readable-name
// stand-in is app.dispatch3.EncoderCallback.
package a0;

public interface l extends app.dispatch3.EncoderCallback {
    /** onEncodeError */
    void l(g_2 error);
}
