// Stand-in for the CameraX camera2 DeviceQuirks, obfuscated name (outside code): a holds the
// quirks of this device, none here.
package z;

public final class a_2 {
    public static final F.s0_2 a = new F.s0_2();

    private a_2() {
    }
}
