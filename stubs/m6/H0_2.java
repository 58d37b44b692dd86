// Stand-in for a Google Mobile Ads SDK signal loader, obfuscated name (outside code).
package m6;

public class H0_2 {
    public U6.Z7_2 a;
}
