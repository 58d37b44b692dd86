// Stand-in for the Media3 VideoGraph.Listener, obfuscated name (outside code).
package Y2;

public interface l0_2 {
}
