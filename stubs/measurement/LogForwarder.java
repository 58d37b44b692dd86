// Stand-in for the Play services measurement log forwarder, renamed (outside code).
package measurement;

public class LogForwarder {
    public Object runtime;

    public LogForwarder(Object runtime) {
        this.runtime = runtime;
    }
}
