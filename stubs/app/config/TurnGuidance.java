// Stand-in for the Measurement sGTM script "undefined" value, renamed (outside code): NullValue
// serves it.
package app.config;

public final class TurnGuidance extends NullValue {
    public TurnGuidance() {
        super("undefined", Double.NaN, "Undefined");
    }
}
