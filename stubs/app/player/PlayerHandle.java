// Stand-in for the Media3 Player interface under a renamed package (outside code).
package app.player;

public interface PlayerHandle {
}
