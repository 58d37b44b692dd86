// Stand-in for the CameraX Observable.Observer, obfuscated name (outside code).
package F;

public interface i0_2 {
    /** onNewData */
    void a(Object value);
}
