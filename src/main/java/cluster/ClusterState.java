package cluster;

/**
 * The car screen's route-list request: the screen the routes go back to (its return address) and
 * the token the screen held when asking. Routes whose token no longer matches are stale.
 */
public class ClusterState {
    public final Object returnAddress;
    public final int token;

    public ClusterState(Object returnAddress, int token) {
        this.returnAddress = returnAddress;
        this.token = token;
    }
}
