// Stand-in for an obfuscated library geometry type (outside code).
package X3;

public class b_2 {
}
