// Stand-in for the CameraX InvalidConfigException, renamed (outside code).
package encoder;

public class InvalidConfigException extends Exception {
    public InvalidConfigException(String message) {
        super(message);
    }
}
