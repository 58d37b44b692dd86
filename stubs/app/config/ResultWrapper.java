// Stand-in for a Measurement sGTM script result wrapper, renamed (outside code).
package app.config;

public class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }
}
