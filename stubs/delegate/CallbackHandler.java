// Stand-in for the Media3 audio renderer event listener, renamed (outside code).
package delegate;

public interface CallbackHandler {
}
