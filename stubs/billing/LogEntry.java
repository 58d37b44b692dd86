// Stand-in for the Play Billing log entry proto, renamed (outside code): a context and one payload.
package billing;

public class LogEntry extends app.ipc.protocol.PlainMessage {
    private static final LogEntry DEFAULT_INSTANCE = new LogEntry();

    public LogContext context;
    public BillingEvent event;
    public EventDetails details;
    public PurchaseEvent purchase;
    public PurchaseStateEvent purchaseState;
    public ApiEvent apiEvent;

    static {
        registerDefaultInstance(LogEntry.class, DEFAULT_INSTANCE);
    }

    public static LogEntryBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setContext(LogEntry message, LogContext context) {
        context.getClass();
        message.context = context;
    }

    public static void setEvent(LogEntry message, BillingEvent event) {
        event.getClass();
        message.event = event;
    }

    public static void setDetails(LogEntry message, EventDetails details) {
        details.getClass();
        message.details = details;
    }

    public static void setPurchase(LogEntry message, PurchaseEvent purchase) {
        purchase.getClass();
        message.purchase = purchase;
    }

    public static void setPurchaseState(LogEntry message, PurchaseStateEvent purchaseState) {
        purchaseState.getClass();
        message.purchaseState = purchaseState;
    }

    public static void setApiEvent(LogEntry message, ApiEvent apiEvent) {
        apiEvent.getClass();
        message.apiEvent = apiEvent;
    }

    @Override
    protected LogEntryBuilder newBuilder(app.config.LiteMessage defaultInstance) {
        return new LogEntryBuilder(defaultInstance);
    }
}
