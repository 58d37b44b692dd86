// Stand-in for the Media3 ExoPlayerImpl.ComponentListener under a renamed package (outside code).
package player;

public class ComponentListener {
    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }
}
