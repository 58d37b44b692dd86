// Stand-in for the datatransport context holder, obfuscated name (outside code).
package W5;

public class c_2 {
    public Object b;
}
