// Stand-in for Play services tasks Task (outside code): holds a result or an exception once
// completed and calls its listeners then, or at once when added after completion.
package com.google.android.gms.tasks;

import java.util.ArrayList;

public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final ArrayList<Object> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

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
        return addListener(listener);
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addListener(listener);
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addListener(listener);
    }

    private Task<TResult> addListener(Object listener) {
        boolean done;
        synchronized (this) {
            done = complete;
            if (!done) listeners.add(listener);
        }
        if (done) deliver(listener);
        return this;
    }

    final void complete(TResult value, Exception error) {
        ArrayList<Object> toCall;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = error;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object listener : toCall) deliver(listener);
    }

    final synchronized boolean isDone() {
        return complete;
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object listener) {
        if (listener instanceof OnCompleteListener) {
            ((OnCompleteListener<TResult>) listener).onComplete(this);
        } else if (listener instanceof OnSuccessListener) {
            if (exception == null) ((OnSuccessListener<TResult>) listener).onSuccess(result);
        } else if (listener instanceof OnFailureListener) {
            if (exception != null) ((OnFailureListener) listener).onFailure(exception);
        }
    }
}
