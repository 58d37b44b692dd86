// Stand-in for an AndroidX core bound value, renamed (outside code).
package helpers;

public class Bound {
    public final Object value;

    public Bound(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
