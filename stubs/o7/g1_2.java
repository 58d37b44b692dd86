// Stand-in for the Firebase measurement service connection, obfuscated name (outside code): c is
// its client.
package o7;

public class g1_2 {
    public h1_2 c;
}
