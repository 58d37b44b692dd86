// Stand-in for a tracked state value, renamed (outside code).
package tracking;

public class TrackedState {
}
