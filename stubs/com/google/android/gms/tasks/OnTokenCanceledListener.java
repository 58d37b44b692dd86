// Stand-in for Play services tasks OnTokenCanceledListener (outside code).
package com.google.android.gms.tasks;

public interface OnTokenCanceledListener {
    void onCanceled();
}
