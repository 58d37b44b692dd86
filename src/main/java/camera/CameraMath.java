package camera;

/**
 * The helpers of app.math.CameraMath under the name some callers import.
 */
public class CameraMath extends app.math.CameraMath {

    /** The error the bundled protobuf schema paths throw: no message schema is available. */
    public static RuntimeException failure(Object message) {
        return new UnsupportedOperationException("No message schema for " + (message == null ? "null" : message.getClass().getName()));
    }
}
