// Stand-in for the Media3 ExoPlaybackException under a renamed package (outside code).
package player;

public class PlayerException extends Exception {
    public PlayerException(String message) {
        super(message);
    }
}
