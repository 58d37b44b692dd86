// Stand-in for the CameraX VideoEncoderSession surface-provider task under a renamed name (outside
// code): the session, the completer of its result and the surface request.
package surface;

public class SurfaceTask {
    public Object session;
    public Object completer;
    public Object request;
}
