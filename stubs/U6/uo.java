// Stand-in for a Google Mobile Ads SDK holder, obfuscated name (outside code): c is what it holds.
package U6;

public class uo {
    public Object c;
}
