// Stand-in for a CameraX EncoderImpl listener registration, obfuscated name (outside code): k is
// the encoder.
package a0;

public class t_2 {
    public app.dispatch3.v_2 k;
}
