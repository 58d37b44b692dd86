// Stand-in for a library tracker host, renamed (outside code).
package tracking;

public interface TrackerHost {
    TrackerClient getClient();
}
