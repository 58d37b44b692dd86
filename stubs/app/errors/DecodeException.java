// Stand-in for an ads SDK JSON/engine error, renamed (outside code).
package app.errors;

public class DecodeException extends Exception {
    public DecodeException() {
        super();
    }

    public DecodeException(String message) {
        super(message);
    }
}
