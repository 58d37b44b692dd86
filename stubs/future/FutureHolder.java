// Stand-in for the AndroidX ListenableFuture-to-coroutine bridge's holder under a renamed name
// (outside code): owns the future it completes.
package future;

import concurrent.ResultFuture;

public class FutureHolder {
    public final ResultFuture future = new ResultFuture();
}
