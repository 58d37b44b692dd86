// Stand-in for the Play services FIDO UvmEntry (outside code).
package app.parcel;

public class AppSettings {
    public int a;
    public short b;
    public short c;

    public AppSettings(int a, short b, short c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
