// Stand-in for the car app library's RemoteUtils.RemoteCall, obfuscated name (outside code).
package A0;

public interface c_2 {
    /** call */
    Object a() throws x0.f_2;
}
