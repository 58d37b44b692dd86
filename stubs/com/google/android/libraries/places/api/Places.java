// Stand-in for Google Places' Places entry point (outside code).
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static volatile String apiKey;
    /** The places server the clients talk to; set by runs and tests to a local replacement. */
    public static volatile PlacesClient.Backend backend;

    private Places() {
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        apiKey = key;
    }

    public static void initializeWithNewPlacesApiEnabled(Context context, String key) {
        initialize(context, key);
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient();
    }

    public static void deinitialize() {
        apiKey = null;
    }
}
