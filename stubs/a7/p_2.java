// Stand-in for a UMP application component, obfuscated name (outside code).
package a7;

public class p_2 {
    public android.app.Application a;

    public p_2(android.app.Application a) {
        this.a = a;
    }
}
