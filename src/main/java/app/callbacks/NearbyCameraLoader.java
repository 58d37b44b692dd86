/*
 * A Runnable that reads the scdb.csv asset and keeps the entries within 20 km of a given point. It
 * swaps those entries into the SpeedCameraFinder reached through the callback's target. Each CSV
 * line is read as longitude, then latitude, and the distance is computed with the haversine
 * formula on a 6371 km sphere. Each kept entry becomes a TripStats record with note SCDB and
 * durationMs set to the current time plus six hours, and the finder's list is updated while
 * holding its lock. Any failure inside the try, such as a bad number or a missing asset, drops the
 * whole batch without a trace.
 */
package app.callbacks;

import app.context.ContextHolder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class NearbyCameraLoader implements Runnable {
    public final double latitude;
    public final double longitude;
    public final ContextHolder owner;
    public final MultiTargetCallback callback;

    public NearbyCameraLoader(ContextHolder owner, double latitude, double longitude, MultiTargetCallback callback) {
        this.owner = owner;
        this.latitude = latitude;
        this.longitude = longitude;
        this.callback = callback;
    }

    @Override
    public final void run() {
        double baseLatitude = this.latitude;
        double baseLongitude = this.longitude;
        MultiTargetCallback baseCallback = this.callback;
        ContextHolder ref = this.owner;
        // getClass() throws NullPointerException at once if owner is null, and since this is
        // outside the try, the exception escapes run().
        ref.getClass();

        try {
            ArrayList db = new ArrayList();
            InputStream is = ref.context.getAssets().open("scdb.csv");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line;

            try {
            while ((line = br.readLine()) != null) {
                line = line.trim();

                if (line.isEmpty()) continue;
                String[] parts = line.split(",");
                // Blank lines and lines with fewer than two fields are skipped, but a field that
                // does not parse as a number throws and ends the whole load.
                if (parts.length < 2) continue;

                // Quotes and square brackets are stripped first, so a field such as [12.5 parses
                // the same as 12.5; the first column is taken as longitude.
                double longitude = Double.parseDouble(parts[0].replace("\"", "").replace("[", "").replace("]", "").trim());
                double latitude = Double.parseDouble(parts[1].replace("\"", "").replace("[", "").replace("]", "").trim());

                double lat1 = baseLatitude;
                int R = 6371;
                double dLat = Math.toRadians(latitude - lat1);
                double dLon = Math.toRadians(longitude - baseLongitude);
                double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                        Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(latitude)) *
                                Math.sin(dLon / 2) * Math.sin(dLon / 2);
                double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
                // R is in km, so R*c is km and the factor 1000 gives metres; two points 0.1 degree
                // of latitude apart give about 11,120 m and are kept.
                double d = (R * c) * 1000; // Convert value to meters

                // The cutoff is 20,000 m, and a point at exactly that distance is still kept.
                if (d > 20000) continue;

                long now = System.currentTimeMillis();
                long duration = 1000L * 60 * 60 * 6;

                TripStats stat = new TripStats();
                stat.title = "SCDB_" + latitude + "_" + longitude;
                // maxSpeed and avgSpeed carry the latitude and longitude, and the title repeats
                // both, so entries at identical coordinates get identical titles.
                stat.maxSpeed = latitude;
                stat.avgSpeed = longitude;
                stat.note = "SCDB";
                stat.details = "SPEED_CAMERA";
                stat.color = -1;
                stat.saved = false;
                stat.durationMs = now + duration;

                db.add(stat);
            }
            } finally {
                br.close();
            }

            // Removing the old SCDB entries, adding the new batch and deduplicating all happen
            // under one lock on the list, so code synchronizing on the same list never sees it
            // half updated.
            synchronized (((SpeedCameraFinder) baseCallback.target).cameras) {
                SpeedCameraFinder.removeCamerasBySource((SpeedCameraFinder) baseCallback.target, "SCDB");
                ((SpeedCameraFinder) baseCallback.target).cameras.addAll(db);
                SpeedCameraFinder.removeDuplicateCameras((SpeedCameraFinder) baseCallback.target);
            }
        } catch (Throwable th) {
        }
    }
}
