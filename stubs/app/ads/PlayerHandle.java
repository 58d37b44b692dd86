// Stand-in for the Media3 Player, renamed (outside code).
package app.ads;

public class PlayerHandle {
}
