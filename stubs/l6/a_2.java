// Stand-in for a CameraX camera-control holder, obfuscated name (outside code): b is the camera
// implementation that owns the scheduler.
package l6;

public class a_2 {
    public Object b;
}
