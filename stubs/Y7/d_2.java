// Stand-in for a UMP application holder, obfuscated name (outside code).
package Y7;

public class d_2 {
    public Object a;
}
