// Stand-in for a Firebase measurement queued upload batch, obfuscated name (outside code): a is
// its row id.
package o7;

public class E1_2 {
    public long a;
}
