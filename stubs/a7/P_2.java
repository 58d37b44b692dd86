// Stand-in for the UMP consent manager, obfuscated name (outside code).
package a7;

public class P_2 {
    public final Object e = new Object();
    public boolean g;
}
