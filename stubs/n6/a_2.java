// Stand-in for a Google Mobile Ads SDK component, obfuscated name (outside code); a plain stand-in.
package n6;

public class a_2 {
    public void zzc() {
    }
}
