// Stand-in for an obfuscated library transform type (outside code).
package M3;

public class f_2 {
}
