// Stand-in for Play services tasks Task (outside code): holds a result or an exception once
// completed and calls its listeners then, or at once when added after completion.
package com.google.android.gms.tasks;

import java.util.ArrayList;

public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    /** Each listener with the way it was added (0 success, 1 failure, 2 complete). */
    private final ArrayList<Object[]> listeners = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    /** No task is cancelled here: the stand-in has no cancellation. */
    public synchronized boolean isCanceled() {
        return false;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addListener(listener, 0);
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addListener(listener, 1);
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addListener(listener, 2);
    }

    private Task<TResult> addListener(Object listener, int way) {
        boolean done;
        synchronized (this) {
            done = complete;
            if (!done) listeners.add(new Object[] {listener, way});
        }
        if (done) deliver(listener, way);
        return this;
    }

    final void complete(TResult value, Exception error) {
        ArrayList<Object[]> toCall;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = error;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] entry : toCall) deliver(entry[0], (Integer) entry[1]);
    }

    final synchronized boolean isDone() {
        return complete;
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object listener, int way) {
        // A listener is called the way it was added, whatever else it implements.
        if (way == 2) {
            ((OnCompleteListener<TResult>) listener).onComplete(this);
        } else if (way == 0) {
            if (exception == null) ((OnSuccessListener<TResult>) listener).onSuccess(result);
        } else {
            if (exception != null) ((OnFailureListener) listener).onFailure(exception);
        }
    }
}
