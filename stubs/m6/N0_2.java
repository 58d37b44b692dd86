// Stand-in for the Media3 AudioOffloadSupport, obfuscated name (outside code): a format supported,
// b gapless supported, c speed change supported.
package m6;

public class N0_2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;

    public N0_2(boolean formatSupported, boolean gaplessSupported, boolean speedChangeSupported) {
        this.a = formatSupported;
        this.b = gaplessSupported;
        this.c = speedChangeSupported;
    }
}
