// Stand-in for the Media3 ExoPlayer implementation under the package the player controls name it
// by (outside code): the same player as app.player.ServiceHost.
package app.playerhost;

public class ServiceHost extends app.player.ServiceHost {
}
