// Stand-in for Play Billing BillingFlowParams (outside code).
package app.alerts;

import java.util.ArrayList;

public final class AlertCallback {
    public boolean packageNameSet;
    public app.recording.DecorViewHelper updateParams;
    public ArrayList extraItems;
    public app.ipc.protocol.ProtocolCodec products;

    public AlertCallback(int unused) {
    }
}
