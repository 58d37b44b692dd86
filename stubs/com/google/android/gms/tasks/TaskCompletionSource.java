// Stand-in for Play services tasks TaskCompletionSource (outside code).
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    /**
     * Listeners run here on this calling thread, whereas Play services posts them to the main
     * thread.
     */
    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception e) {
        task.complete(null, e);
    }

    public boolean trySetResult(TResult result) {
        synchronized (task) {
            if (task.isDone()) return false;
        }
        task.complete(result, null);
        return true;
    }

    public boolean trySetException(Exception e) {
        synchronized (task) {
            if (task.isDone()) return false;
        }
        task.complete(null, e);
        return true;
    }
}
