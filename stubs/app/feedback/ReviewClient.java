// Stand-in for the Play Core ReviewManager under a renamed package (outside code).
package app.feedback;

public class ReviewClient {
    public final Object service;

    public ReviewClient(Object service) {
        this.service = service;
    }
}
