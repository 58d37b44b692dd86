// Stand-in for the Media3 VideoGraph, obfuscated name (outside code).
package Y2;

public interface h0_2 {
}
