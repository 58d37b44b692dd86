// Stand-in for a Google Mobile Ads SDK task, obfuscated name (outside code); a plain stand-in.
package H4;

public class a_2 {
    public void D() {
    }
}
