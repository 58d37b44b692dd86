// Stand-in for a Media3 DRM session reference, obfuscated name (outside code): A releases it.
package S8;

public class e_2 {
    public boolean released;
    /** As the Media3 PlayerView surface-sync helper (same obfuscated name): its sync group. */
    public android.window.SurfaceSyncGroup b;

    public void A(Object eventDispatcher) {
        released = true;
    }
}
