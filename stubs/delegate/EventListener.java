// Stand-in for the Media3 video renderer event listener, renamed (outside code).
package delegate;

public interface EventListener {
}
