// Stand-in for Play services LocationServices' API registry, renamed (outside code).
package app.locationservices;

import app.services.ServiceDescriptor;

public final class LocationServiceRegistry {
    private LocationServiceRegistry() {
    }

    public static final ServiceDescriptor descriptor = new ServiceDescriptor("LocationServices.API");
}
