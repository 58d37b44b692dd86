// Stand-in for a Firebase measurement sGTM upload record, obfuscated name (outside code): a is
// its row id, f its upload kind.
package o7;

public class v1_2 {
    public long a;
    public int f;
}
