// Stand-in for a CameraX Recorder callback holder, obfuscated name (outside code): g is the Recorder.
package U;

public class x_2 {
    public Object g;
}
