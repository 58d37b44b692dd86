// Stand-in for a Firebase measurement config source, obfuscated name (outside code).
package o7;

public class g0_2 {
}
