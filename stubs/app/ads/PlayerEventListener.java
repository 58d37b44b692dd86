// Stand-in for the Media3 Player.Listener, renamed (outside code).
package app.ads;

public interface PlayerEventListener {
    void onEvents(PlayerHandle player, CodecAdapterHolder events);
}
