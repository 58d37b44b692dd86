// Stand-in for a Measurement sGTM script particle, renamed (outside code).
package app.config;

public class PhaseTimer {
    public final Object type;
    public final Object attribute;

    public PhaseTimer(Object type, Object attribute) {
        this.type = type;
        this.attribute = attribute;
    }
}
