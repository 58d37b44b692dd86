// Stand-in for two library factories under one renamed name (outside code): the phenotype flag
// factory of Google Measurement (a Uri, then boolean flags with their defaults) and the Play
// Billing log sender (a transport, or disabled when none could be set up).
package app.dispatch;

import android.net.Uri;

import app.config.BooleanFlag;
import billing.LogEntry;
import sender.BillingTransport;

public class FlagFactory {
    public final Uri uri;
    public BillingTransport transport;
    public boolean disabled;

    public FlagFactory() {
        this.uri = null;
    }

    public FlagFactory(Uri uri, boolean skipGservices, boolean preferDefaults) {
        this.uri = uri;
    }

    public BooleanFlag booleanFlag(String name, boolean defaultValue) {
        return new BooleanFlag(this, name, defaultValue);
    }

    public BooleanFlag createBooleanFlag(String name, boolean defaultValue) {
        return booleanFlag(name, defaultValue);
    }

    /** Hands the entry to the transport, unless logging is disabled. */
    public void send(LogEntry entry) {
        if (disabled || transport == null) {
            return;
        }
        transport.send(entry);
    }
}
