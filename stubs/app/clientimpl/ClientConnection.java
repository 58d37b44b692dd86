// Stand-in for Play services' connected state of a GoogleApiClient, renamed (outside code): runs
// each call it is given at once.
package app.clientimpl;

public final class ClientConnection {
    public final ApiClientImpl client;

    public ClientConnection(ApiClientImpl client) {
        this.client = client;
    }

    public ApiCall enqueue(ApiCall call) {
        call.run();
        return call;
    }
}
