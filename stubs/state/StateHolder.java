// Stand-in for a small library state holder, renamed (outside code).
package state;

public class StateHolder {
    public int state;

    public StateHolder(int state) {
        this.state = state;
    }
}
