// Stand-in for Play services Api.ApiOptions.NoOptions, renamed (outside code).
package app.services;

public final class ServiceOptionsDefaults {
    private ServiceOptionsDefaults() {
    }

    public static final ServiceOptions NONE = new ServiceOptions();
}
