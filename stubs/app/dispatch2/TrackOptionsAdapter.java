// Stand-in for the Media3 PlayerControlView track selection adapter under a renamed name (outside
// code): the control view it belongs to.
package app.dispatch2;

public class TrackOptionsAdapter {
    public final PlayerControlPanel controlPanel;

    public TrackOptionsAdapter(PlayerControlPanel controlPanel) {
        this.controlPanel = controlPanel;
    }
}
