// Stand-in for the Media3 ExoPlayer component listener under a renamed package (outside code): the
// player it reports to.
package app.player;

public class ServiceHolder {
    public final ServiceHost host;

    public ServiceHolder(ServiceHost host) {
        this.host = host;
    }
}
