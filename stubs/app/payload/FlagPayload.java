// Stand-in for a Play services identity-credentials parcelable (outside code).
package app.payload;

public class FlagPayload {
    public boolean a;

    public FlagPayload(boolean a) {
        this.a = a;
    }
}
