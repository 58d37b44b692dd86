// Stand-in for a Media3 listener event carrying a new configuration, under a renamed name
// (outside code).
package player;

public class ResultCallback {
    public final Object value;

    public ResultCallback(Object value) {
        this.value = value;
    }
}
