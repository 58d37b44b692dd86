// Stand-in for a Media3 effect VideoFrameProcessor factory, obfuscated name (outside code).
package Z1;

public class v_2 {
}
