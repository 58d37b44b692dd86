// Stand-in for Play services ResultCallback (outside code).
package com.google.android.gms.common.api;

public interface ResultCallback<R extends F6.r_2> {
    void onResult(R result);
}
