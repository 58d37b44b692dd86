// Stand-in for the datatransport EventInternal, obfuscated name (outside code).
package U5;

public class h_2 {
}
