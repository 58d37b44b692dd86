// Stand-in for Play services LocationServices.API, renamed (outside code).
package app.location;

import app.api.ApiDescriptor;
import app.clientbuilder.ClientBuilder;

public final class LocationApis {
    private LocationApis() {
    }

    public static final ApiDescriptor api;

    static {
        ClientBuilder builder = new ClientBuilder(8);
        api = new ApiDescriptor("LocationServices.API", builder, new Object());
        builder.attach(api);
    }
}
