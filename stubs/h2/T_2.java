// Stand-in for the Media3 SampleQueue, obfuscated name (outside code): l resets it, h is its DRM
// session, e its event dispatcher, g its format.
package h2;

public class T_2 {
    public S8.e_2 h;
    public Object e;
    public Object g;
    public boolean reset;

    public void l(boolean resetUpstreamFormat) {
        reset = true;
    }
}
