// Stand-in for the Play Billing event proto, renamed (outside code); the same message as
// app.ipc.protocol.CameraRepository (built by RecordBuilder), with its settings.
package billing;

import app.ipc.protocol.CameraRepository;
import app.ipc.protocol.RecordBuilder;

public class BillingEvent extends CameraRepository {
    private static final BillingEvent DEFAULT_INSTANCE = new BillingEvent();

    private EventSettings settings;

    static {
        registerDefaultInstance(BillingEvent.class, DEFAULT_INSTANCE);
    }

    public static BillingEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public EventSettings getSettings() {
        return settings == null ? EventSettings.getDefaultInstance() : settings;
    }

    public static void setSettings(BillingEvent message, EventSettings settings) {
        settings.getClass();
        message.settings = settings;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new BillingEvent();
            case 5:
                return new RecordBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return super.dynamicMethod(method);
        }
    }
}
