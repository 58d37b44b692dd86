// Stand-in for Play services Api (an API descriptor), obfuscated name (outside code).
package F6;

public class e_2 {
    public final String a;

    public e_2(String name) {
        this.a = name;
    }
}
