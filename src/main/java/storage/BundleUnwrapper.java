package storage;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores the GPS track of a recorded event as "lat,lng" lines in files/tracks, one file per event
 * id and timestamp.
 */
public final class BundleUnwrapper {
    private BundleUnwrapper() {
    }

    static File trackFile(Context context, long id, long timestamp) {
        File dir = new File(context.getFilesDir(), "tracks");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "track_" + id + "_" + timestamp + ".csv");
    }

    /** Writes the points (each {lat, lng}), replacing an earlier track of the same event. */
    public static void saveTrack(Context context, long id, long timestamp, ArrayList<double[]> points) {
        File file = trackFile(context, id, timestamp);
        try (Writer writer = new FileWriter(file, false)) {
            for (double[] point : points) {
                writer.append(String.valueOf(point[0])).append(",").append(String.valueOf(point[1])).append("\n");
            }
        } catch (Exception ignored) {
        }
    }

    /** The stored points of the event, each {lat, lng}; empty when none were stored. */
    public static List<double[]> loadTrack(long id, long timestamp, Context context) {
        ArrayList<double[]> points = new ArrayList<>();
        File file = trackFile(context, id, timestamp);
        if (!file.exists()) {
            return points;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(",");
                if (parts.length == 2) {
                    points.add(new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])});
                }
            }
        } catch (Exception ignored) {
        }
        return points;
    }
}
