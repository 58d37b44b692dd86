/*
 * Metrics request named storePicture, built with flag false and code 5, that captures its
 * container's activity at construction.
 */
package app.ads;

import android.app.Activity;

import java.util.Map;

public final class StorePictureRequest extends MetricsBuilder {
    public final Activity activity;

    public StorePictureRequest(AdContainer container, Map map) {
        super(container, false, "storePicture", 5);
        this.activity = container.getActivity();
    }
}
