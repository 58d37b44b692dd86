// Stand-in for a UMP component, obfuscated name (outside code).
package a7;

public class d_2 {
    public c_2 a;

    public d_2(c_2 a) {
        this.a = a;
    }
}
