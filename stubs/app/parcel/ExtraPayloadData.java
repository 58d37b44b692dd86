// Stand-in for a Play services FIDO extension payload (outside code).
package app.parcel;

public class ExtraPayloadData {
    public boolean a;

    public ExtraPayloadData(boolean a) {
        this.a = a;
    }
}
