// Stand-in for a Google Mobile Ads SDK component, obfuscated name (outside code); a plain stand-in.
package o6;

public class A_2 {
    public void o() {
    }
}
