// Stand-in for the Media3 ExoPlayer implementation, obfuscated name (outside code).
package a2;

public class x_2 {
    public boolean released;
    /** The current timeline. */
    public Object timeline;

    /** getCurrentTimeline */
    public Object P() {
        return timeline;
    }

    /** Obfuscated name of release. */
    public void d0() {
        released = true;
    }

    /** Playlist, playback state (1 idle, 3 ready, 4 ended) and play-when-ready. */
    public final java.util.ArrayList<Object> mediaItems = new java.util.ArrayList<>();
    public int playbackState = 1;
    public boolean playWhenReady;
    /** The audio focus manager. */
    public final AudioFocus C = new AudioFocus();

    public x_2() {
    }

    /** Built by an ExoPlayer.Builder. */
    public x_2(k_2 builder) {
    }

    /** setMediaItems */
    public void C(java.util.List<?> items) {
        mediaItems.clear();
        mediaItems.addAll(items);
    }

    /** prepare: nothing renders here, so a player with items is ready at once. */
    public void c0() {
        playbackState = mediaItems.isEmpty() ? 4 : 3;
    }

    /** verifyApplicationThread */
    public void p0() {
    }

    /** getPlaybackState */
    public int V() {
        return playbackState;
    }

    /** updatePlayWhenReady(playerCommand, reason, playWhenReady); command -1 means do not play. */
    public void m0(int playerCommand, int reason, boolean playWhenReady) {
        this.playWhenReady = playWhenReady && playerCommand != -1;
    }

    /** Audio focus is always granted here. */
    public static final class AudioFocus {
        /** updateAudioFocus(playbackState, playWhenReady): 1 play when ready, -1 do not play. */
        public int c(int playbackState, boolean playWhenReady) {
            return playWhenReady ? 1 : -1;
        }
    }
}
