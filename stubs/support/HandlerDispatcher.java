// Stand-in for a Media3 listener dispatch under a renamed name (outside code): the listener it
// calls.
package support;

public class HandlerDispatcher {
    public Object listener;
}
