// Stand-in for a Media3 ExoPlayer queue listener, obfuscated name (outside code): c is the
// analytics collector.
package a2;

public class K_2 {
    public b2.f_2 c;
}
