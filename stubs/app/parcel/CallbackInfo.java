// Stand-in for a Play services FIDO extension payload (outside code).
package app.parcel;

public class CallbackInfo {
    public boolean a;
    public app.bytes.ByteStringValue b;

    public CallbackInfo(boolean a, app.bytes.ByteStringValue b) {
        this.a = a;
        this.b = b;
    }
}
