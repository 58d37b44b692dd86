// Stand-in for the Play services FIDO attestation response (outside code).
package app.parcel;

public class UpdateTask {
    public byte[] a;
    public byte[] b;
    public byte[] c;
    public String[] d;

    public UpdateTask(byte[] a, byte[] b, byte[] c, String[] d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
