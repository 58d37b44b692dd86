// Stand-in for the AndroidX concurrent-futures resolvable future under a renamed name (outside
// code): a future that is completed, failed or cancelled from outside.
package concurrent;

import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture<Object> {
    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
