// Stand-in for Play services tasks OnCompleteListener (outside code).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
