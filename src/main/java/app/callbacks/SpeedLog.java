/*
 * Keeps a shared, time-ordered window of sensor samples (x, y, z, magnitude) with their location,
 * and can also append each sample to a CSV file. addSample stores and logs a sample, then evicts
 * old ones, and samplesBetween copies out the samples in a time range. Both are static
 * synchronized, so they lock the class and never see the deque half-updated.
 */
package app.callbacks;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class SpeedLog {
    /**
     * The oldest sample is at the front. Eviction only looks at the front, so it relies on samples
     * being added in non-decreasing timestamp order.
     */
    public static final ArrayDeque samples;
    public static volatile long lastTime;
    /**
     * While this is null, samples are kept in memory only; when set, each sample is also logged to
     * it.
     */
    public static File logFile;

    static {
        samples = new ArrayDeque();
    }

    public static synchronized void addSample(long timestamp, float x, float y, float z, float magnitude, double latitude, double longitude) {
        SensorSample sensorSample = new SensorSample();
        sensorSample.timestamp = timestamp;
        sensorSample.x = x;
        sensorSample.y = y;
        sensorSample.z = z;
        sensorSample.magnitude = magnitude;
        sensorSample.valid = true;
        sensorSample.latitude = latitude;
        sensorSample.longitude = longitude;
        samples.addLast(sensorSample);
        if (logFile != null) {
            // The file is opened in append mode on each call and closed by try-with-resources.
            // Each line is timestamp, x, y, z, magnitude, valid (always 1 here), latitude and
            // longitude. Write errors are ignored, so the sample still stays in memory.
            try (Writer fileWriter = new FileWriter(logFile, true)) {
                fileWriter.append(sensorSample.timestamp + "," + sensorSample.x + "," + sensorSample.y + "," + sensorSample.z + "," + sensorSample.magnitude + "," + (sensorSample.valid ? 1 : 0) + ","
                        + sensorSample.latitude + "," + sensorSample.longitude + "\n");
            } catch (Exception ignored) {
            }
        }
        // keep only the samples of the last minute
        long cutoff = timestamp - 60000;
        // Eviction stops at the first sample inside the window. For example, timestamp 100000
        // gives cutoff 40000: a sample at 39999 is removed and one at 40000 stays.
        while (!samples.isEmpty() && ((SensorSample) samples.peekFirst()).timestamp < cutoff) {
            samples.removeFirst();
        }
    }

    public static synchronized ArrayList samplesBetween(long from, long to) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = samples.iterator();
        while (it.hasNext()) {
            SensorSample sensorSample = (SensorSample) it.next();
            long sampleTime = sensorSample.timestamp;
            // Both bounds are inclusive, so a range with from greater than to yields an empty
            // list. The caller gets a new list it can change without affecting the deque.
            if (sampleTime >= from && sampleTime <= to) {
                arrayList.add(sensorSample);
            }
        }
        return arrayList;
    }
}
