// Stand-in for a Play services FIDO assertion response (outside code).
package app.parcel;

public class ByteArrayBundle {
    public byte[] a;
    public byte[] b;
    public byte[] c;
    public byte[] d;
    public byte[] e;

    public ByteArrayBundle(byte[] a, byte[] b, byte[] c, byte[] d, byte[] e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
