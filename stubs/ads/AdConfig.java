// Stand-in for the Mobile Ads internal config values, renamed (outside code).
package ads;

public final class AdConfig {
    /** Whether ad loads may run on the background executor. */
    public static final Value backgroundLoading = new Value(Boolean.FALSE);

    private AdConfig() {
    }

    public static final class Value {
        private final Object value;

        public Value(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }
}
