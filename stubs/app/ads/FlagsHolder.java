// Stand-in for the Mobile Ads internal config values, renamed (outside code).
package app.ads;

public final class FlagsHolder {
    /** Whether ad loads may run on the background executor. */
    public static final Value loadGate = new Value(Boolean.FALSE);

    private FlagsHolder() {
    }

    public static final class Value {
        private final Object value;

        public Value(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
