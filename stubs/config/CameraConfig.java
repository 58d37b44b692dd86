// Stand-in for a Media3 configuration value relayed to the player's listeners, under a renamed
// name (outside code).
package config;

public class CameraConfig {
}
