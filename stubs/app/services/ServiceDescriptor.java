// Stand-in for Play services Api, renamed (outside code).
package app.services;

public final class ServiceDescriptor {
    public final String name;

    public ServiceDescriptor(String name) {
        this.name = name;
    }
}
