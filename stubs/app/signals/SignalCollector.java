// Stand-in for the ads SDK's signal generator, renamed (outside code).
package app.signals;

public class SignalCollector {
    public Object eventSink;
    public Object eventInfo;
}
