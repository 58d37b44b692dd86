// Stand-in for the CameraX video Recorder, obfuscated name (outside code).
package U;

public class z_2 {
    /** in-progress recording */
    public Object n;
    /** pending error */
    public Object z;
    /** state to return to */
    public int O;
    /** current state */
    public int state;
    /** latest surface request and its timebase */
    public D.f0_2 v;
    public F.G0_2 w_3;
    /** current video encoder session */
    public O.f_2 V;
    /** encoder factory, sequential executor, scheduled executor */
    public B5.a_2 e;
    public java.util.concurrent.Executor c;
    public I.f_2 d;
    /** media spec source and the media spec */
    public Object A;
    public W.a_2 r;

    /** The encoder config for a media spec; this stand-in has no profiles, so the spec's own config is used. */
    public static Object l(Object mediaSpec) {
        return mediaSpec instanceof U.e_2 ? mediaSpec : new U.e_2();
    }

    /** configureInternal: keeps the request and timebase it is configured with. */
    public void h(D.f0_2 request, F.G0_2 timebase, boolean forceReconfigure) {
        this.v = request;
        this.w_3 = timebase;
    }

    /** setState */
    public void i(int newState) {
        this.state = newState;
    }
}
