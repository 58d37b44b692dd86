package camera;

/**
 * The helpers of app.math.CameraMath under the name some callers import.
 */
public class CameraMath extends app.math.CameraMath {
}
