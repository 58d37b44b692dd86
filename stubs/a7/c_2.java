// Stand-in for a UMP component holder, obfuscated name (outside code).
package a7;

public class c_2 {
    public Object a;
}
