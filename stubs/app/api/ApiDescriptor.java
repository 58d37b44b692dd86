// Stand-in for Play services Api (an API's name, client builder and client key), renamed (outside code).
package app.api;

import app.clientbuilder.ClientBuilder;

public final class ApiDescriptor {
    public final String name;
    public final ClientBuilder clientBuilder;
    public final Object clientKey;

    public ApiDescriptor(String name, ClientBuilder clientBuilder, Object clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
