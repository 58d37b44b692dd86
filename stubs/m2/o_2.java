// Stand-in for a Media3 extractor part, obfuscated name (outside code); held only.
package m2;

public class o_2 {
}
