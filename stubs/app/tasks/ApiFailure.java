// Stand-in for Play services ApiException under a renamed package (outside code).
package app.tasks;

public class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(Status status) {
        super(status.statusCode + ": " + status.message);
        this.status = status;
    }

    /** The failure's status code and message. */
    public static class Status {
        public final int statusCode;
        public final String message;

        public Status(int statusCode, String message) {
            this.statusCode = statusCode;
            this.message = message;
        }
    }
}
