package app.report;

import android.content.Context;

import java.util.ArrayList;

import storage.BundleUnwrapper;

/**
 * The event track store of storage.BundleUnwrapper under the name the REC event uses.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** Writes the event's GPS track (each point {lat, lng}), as BundleUnwrapper.saveTrack. */
    public static void writeTrack(Context context, long id, long timestamp, ArrayList<double[]> points) {
        BundleUnwrapper.saveTrack(context, id, timestamp, points);
    }
}
