// Stand-in for the media-compat bundle unparceling helper (outside code).
package app.bundle;

public class BundleUnwrapper {
    private BundleUnwrapper() {
    }

    /** Sets the class loader and forces the bundle to unparcel; a bundle that fails to unparcel gives null. */
    public static android.os.Bundle unwrap(android.os.Bundle bundle) {
        if (bundle == null) return null;
        bundle.setClassLoader(BundleUnwrapper.class.getClassLoader());
        try {
            bundle.isEmpty();
            return bundle;
        } catch (android.os.BadParcelableException e) {
            return null;
        }
    }
}
