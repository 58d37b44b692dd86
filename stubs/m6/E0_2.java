// Stand-in for a Google Mobile Ads SDK ad loader wrapper, obfuscated name (outside code).
package m6;

public class E0_2 {
    public G0_2 a;
}
