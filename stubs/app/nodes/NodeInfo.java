// Stand-in for AndroidX AccessibilityNodeInfoCompat under a renamed package (outside code).
package app.nodes;

public class NodeInfo {
}
