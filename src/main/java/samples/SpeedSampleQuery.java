/*
 * Returns the sensor samples whose timestamps lie in an inclusive range. It reads them line by
 * line from the CSV log when that file exists, and otherwise takes them from SpeedLog's in-memory
 * window; samples from the file come back in file order.
 */
package samples;

import android.content.Context;

import app.callbacks.SensorSample;
import app.callbacks.SpeedLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

/**
 * Reads the sensor samples of a time range back from the black-box log (files/blackbox.csv, the
 * mirror SpeedLog writes), or from SpeedLog's in-memory window when there is no log file.
 */
public final class SpeedSampleQuery {
    private SpeedSampleQuery() {
    }

    public static ArrayList<SensorSample> load(long from, long to, Context context) {
        // SpeedLog's own file is used when it is set; the fixed name under the app's files
        // directory is used only otherwise.
        File file = SpeedLog.logFile != null ? SpeedLog.logFile : new File(context.getFilesDir(), "blackbox.csv");
        if (!file.exists()) {
            return SpeedLog.samplesBetween(from, to);
        }
        ArrayList<SensorSample> result = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // timestamp,x,y,z,magnitude,valid,latitude,longitude
                String[] parts = line.split(",");
                // Lines with fewer than eight fields are skipped, so a short line does not end the
                // read.
                if (parts.length < 8) {
                    continue;
                }
                long timestamp;
                try {
                    timestamp = Long.parseLong(parts[0]);
                } catch (NumberFormatException e) {
                    continue;
                }
                // Both ends count: with from=500 and to=1000, a line stamped 1000 is kept.
                if (timestamp < from || timestamp > to) {
                    continue;
                }
                SensorSample sample = new SensorSample();
                sample.timestamp = timestamp;
                // The inner handler does not catch a bad number from here on; the outer one ends
                // the read and returns the samples gathered so far.
                sample.x = Float.parseFloat(parts[1]);
                sample.y = Float.parseFloat(parts[2]);
                sample.z = Float.parseFloat(parts[3]);
                sample.magnitude = Float.parseFloat(parts[4]);
                // Only exactly "1" marks a sample valid.
                sample.valid = "1".equals(parts[5]);
                sample.latitude = Double.parseDouble(parts[6]);
                sample.longitude = Double.parseDouble(parts[7]);
                result.add(sample);
            }
        } catch (Exception ignored) {
        }
        return result;
    }
}
