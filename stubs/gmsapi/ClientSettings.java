// Stand-in for the Play services GoogleApi.Settings under a renamed name (outside code).
package gmsapi;

public final class ClientSettings {
    public static final ClientSettings DEFAULT = new ClientSettings();

    private ClientSettings() {
    }
}
