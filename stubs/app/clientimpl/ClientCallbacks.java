// Stand-in for Play services' per-API connection callbacks of GoogleApiClient, renamed (outside code).
package app.clientimpl;

import app.api.ApiDescriptor;

public final class ClientCallbacks {
    public final ApiDescriptor api;
    public final boolean optional;

    public ClientCallbacks(ApiDescriptor api, boolean optional) {
        this.api = api;
        this.optional = optional;
    }
}
