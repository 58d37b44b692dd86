// Stand-in for Play services GoogleApi.Settings, renamed (outside code).
package app.services;

public final class ServiceSettings {
    public static final ServiceSettings DEFAULT = new ServiceSettings();
}
