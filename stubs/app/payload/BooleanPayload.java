// Stand-in for a Play services identity-credentials parcelable (outside code).
package app.payload;

public class BooleanPayload {
    public boolean a;

    public BooleanPayload(boolean a) {
        this.a = a;
    }
}
