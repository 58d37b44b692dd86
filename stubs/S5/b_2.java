// Stand-in for the datatransport CCT backend, obfuscated name (outside code): it adds nothing to the
// events it decorates.
package S5;

public class b_2 implements V5.g_2 {
    /** decorate */
    public U5.h_2 a(U5.h_2 event) {
        return event;
    }
}
