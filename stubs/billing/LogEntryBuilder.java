// Stand-in for the Play Billing log entry proto builder, renamed (outside code).
package billing;

public class LogEntryBuilder extends app.ipc.protocol.AlertState {
    public LogEntryBuilder(app.config.LiteMessage defaultInstance) {
        super(defaultInstance);
    }

    public void setContext(LogContext context) {
        copyOnWrite();
        LogEntry.setContext((LogEntry) message, context);
    }
}
