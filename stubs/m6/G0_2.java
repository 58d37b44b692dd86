// Stand-in for a Google Mobile Ads SDK ad loader, obfuscated name (outside code): a is its listener.
package m6;

public class G0_2 {
    public x_2 a;
}
