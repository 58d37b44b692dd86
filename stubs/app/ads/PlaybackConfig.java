// Stand-in for the Media3 renderer configuration, renamed (outside code).
package app.ads;

public class PlaybackConfig {
    public Object settings;
}
