// Stand-in for the Play Billing event settings proto builder, renamed (outside code).
package billing;

public class SettingsBuilder extends app.ipc.protocol.AlertState {
    public SettingsBuilder(app.config.LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
