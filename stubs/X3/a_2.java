// Stand-in for an obfuscated library contour type (outside code).
package X3;

public class a_2 {
}
