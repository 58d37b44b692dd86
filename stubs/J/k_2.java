// Stand-in for the CameraX Futures helpers, obfuscated name (outside code).
package J;

public final class k_2 {
    private k_2() {
    }

    /** nonCancellationPropagating: the same future here. */
    public static Object f(Object future) {
        return future;
    }

    /** nonCancellationPropagating, for a typed future: the same future here. */
    public static r8.D_2 f(r8.D_2 future) {
        return future;
    }

    /** addCallback: delivers the future's result to the callback on the executor once it is done. */
    public static void a(final Object future, final Object callback, final Object executor) {
        if (!(callback instanceof c_2)) return;
        final c_2 cb = (c_2) callback;
        final java.util.concurrent.Executor exec = executor instanceof java.util.concurrent.Executor
                ? (java.util.concurrent.Executor) executor : Runnable::run;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                Throwable failure = null;
                try {
                    if (future instanceof java.util.concurrent.Future) {
                        result = ((java.util.concurrent.Future<?>) future).get();
                    } else if (future instanceof H0.l) {
                        result = ((H0.l) future).get();
                    } else if (future instanceof H0.h_2) {
                        result = ((H0.h_2) future).get();
                    }
                } catch (java.util.concurrent.ExecutionException e) {
                    failure = e.getCause();
                } catch (Throwable t) {
                    failure = t;
                }
                final Object value = result;
                final Throwable error = failure;
                exec.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (error != null) cb.onFailure(error);
                        else cb.onSuccess(value);
                    }
                });
            }
        }, "futures-callback").start();
    }
}
