// Stand-in for the Volley Response, obfuscated name (outside code).
package e4;

public class r_2 {
    public Object a;
}
