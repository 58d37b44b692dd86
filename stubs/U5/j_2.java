// Stand-in for the datatransport TransportContext, obfuscated name (outside code): a is its backend
// name.
package U5;

public class j_2 {
    public String a;
}
