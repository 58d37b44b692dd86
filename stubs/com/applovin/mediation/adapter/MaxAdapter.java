// Stand-in for AppLovin's MaxAdapter (outside code).
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    /**
     * Fewer values than the AppLovin enum, which also has NOT_INITIALIZED and INITIALIZED_UNKNOWN.
     */
    enum InitializationStatus {
        INITIALIZING,
        INITIALIZED_SUCCESS,
        INITIALIZED_FAILURE,
        DOES_NOT_APPLY
    }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String message);
    }
}
