// Stand-in for the Play Core review request runnables under a renamed package (outside code).
// Kind 0 is the request itself: without a review service it fails its source. Kind 1 hands the
// request (third) to the connection.
package app.review;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.errors.StatusException;

public class ReviewRunnable implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object third;
    public final int kind;

    public ReviewRunnable(Object owner, TaskCompletionSource source, Object third, int kind) {
        this.owner = owner;
        this.source = source;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((Runnable) third).run();
            return;
        }
        source.trySetException(new StatusException(new Status(-1, "Review service not available", null, null)));
    }
}
