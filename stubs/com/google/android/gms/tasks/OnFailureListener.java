// Stand-in for Play services tasks OnFailureListener (outside code).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
