// Stand-in for a Media3 media-load event, obfuscated name (outside code).
package U6;

public class LC {
}
