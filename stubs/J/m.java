// Stand-in for the CameraX immediate future, obfuscated name (outside code): already done, failed
// with the exception it holds (kind 1).
package J;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class m implements r8.D_2, Future<Object> {
    public final Exception a;
    public final int kind;

    public m(Exception exception, int kind) {
        this.a = exception;
        this.kind = kind;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        throw new ExecutionException(a);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}
