// Stand-in for the Media3 PlayerControlView settings row holder under a renamed name (outside
// code): its row position (-1 while unbound) and the control view it belongs to.
package app.dispatch2;

public class SettingsViewHolder {
    public final PlayerControlPanel controlPanel;
    public int position = -1;

    public SettingsViewHolder(PlayerControlPanel controlPanel) {
        this.controlPanel = controlPanel;
    }

    public int getBindingAdapterPosition() {
        return position;
    }
}
