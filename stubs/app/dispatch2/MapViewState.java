// Stand-in for a library view state under an obfuscated name (outside code): counts refreshes.
package app.dispatch2;

public class MapViewState {
    public int refreshCount;
    public boolean lastForced;

    public void refresh(boolean force) {
        refreshCount++;
        lastForced = force;
    }
}
