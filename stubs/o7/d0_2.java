// Stand-in for a Firebase measurement upload component, obfuscated name (outside code).
package o7;

public class d0_2 {
    public final D1_2 manager;

    public d0_2(D1_2 manager) {
        this.manager = manager;
    }
}
