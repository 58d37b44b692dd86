// Stand-in for a Play services identity-credentials parcelable (outside code).
package app.payload;

public class BundleWrapper {
    public android.os.Bundle a;

    public BundleWrapper(android.os.Bundle a) {
        this.a = a;
    }
}
