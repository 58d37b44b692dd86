// Stand-in for the Media3 Transformer export session callback, obfuscated name (outside code): d
// holds the track ids, e the Transformer's component listener.
package Y2;

public class d0_2 {
    public U5.i_2 d;
    public t_2 e;
}
