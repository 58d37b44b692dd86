// Stand-in for the Media3 DebugViewProvider, obfuscated name (outside code).
package S1;

public interface k_2 {
}
