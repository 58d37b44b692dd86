// Stand-in for AndroidX AccessibilityNodeProviderCompat's platform bridge under a renamed package
// (outside code): it keeps the provider it serves.
package app.nodes;

public class NodeListener {
    public final Object provider;

    public NodeListener(Object provider) {
        this.provider = provider;
    }
}
