/*
 * Watches acceleration samples for a short, sharp spike followed by a drop, and broadcasts an
 * impact through the owning ServiceSensor. The constructor registers one callback for the
 * accelerometer, magnetic-field and linear-acceleration sensors, the last only if the device has
 * it. detectImpact records per-interval peaks in ServiceSensor's static fields for other readers.
 * It then judges each 100 ms window by peak size, rate of change and how far the value has fallen.
 */
package app.gps;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.navigation.SensorCallback;
import app.navigation.SmoothingFilter;

import com.demo.carhudspeedometer.services.ServiceSensor;

public final class ImpactDetector extends Thread {
    public final ServiceSensor owner;
    public float[] accel = new float[3];
    public final Sensor accelerometer;
    public final float[] gyro = new float[3];
    public boolean active;
    public float[] gravity = new float[3];
    public final SensorCallback listener;
    public final SensorManager sensorManager;
    public final float[] rotationMatrix = new float[16];
    public final float[] rotationMatrixCopy = new float[16];
    public final float[] inverseMatrix = new float[16];
    public final Sensor magnetometer;
    public final Sensor linearAccelerometer;
    public final float[] zeroVector = new float[]{0.0f, 0.0f, 0.0f};
    public final SmoothingFilter accelFilter = new SmoothingFilter(11, 6, 30, 1);
    public final SmoothingFilter magnitudeFilter = new SmoothingFilter(11, 6, 30, 1);
    public float lastMagnitude = 0.0f;

    public long lastTimestamp = 0L;
    public boolean peakStarted = false;
    public long peakStartTime = 0L;
    public float peakValue = 0.0f;
    public float minAccel;
    public float maxAccel;

    public ImpactDetector(ServiceSensor serviceSensor, Context context) {
        super();
        this.owner = serviceSensor;
        // Installs the owner's orientationHelper as a side effect of construction.
        serviceSensor.orientationHelper = new SmoothingFilter(15, 8, 60, 1);
        this.sensorManager = (SensorManager) context.getSystemService("sensor");
        this.accelerometer = this.sensorManager.getDefaultSensor(1);
        this.magnetometer = this.sensorManager.getDefaultSensor(2);
        this.linearAccelerometer = this.sensorManager.getDefaultSensor(10);
        this.listener = new SensorCallback(this, 1);
        SensorManager sensorManager = this.sensorManager;
        sensorManager.registerListener(this.listener, this.accelerometer, 1);
        sensorManager.registerListener(this.listener, this.magnetometer, 1);
        if (this.linearAccelerometer != null) {
            // Linear acceleration is optional; a device without it gets only the other two
            // registrations.
            sensorManager.registerListener(this.listener, this.linearAccelerometer, 1, 0);
        }
    }

    public void detectImpact(float totalAccel, long timestamp) {
        float deltaMagnitude = 0.0f;
        boolean someBool = ServiceSensor.running;
        // Three separate peaks are kept because each reader zeroes its own after use, for example
        // the GPS fix handler zeroes peakAccelPerFix and peakAccelForLog.
        if (totalAccel > ServiceSensor.peakAccelForLog) {
            ServiceSensor.peakAccelForLog = totalAccel;
        }
        if (totalAccel > ServiceSensor.peakAccelPerTick) {
            ServiceSensor.peakAccelPerTick = totalAccel;
        }
        if (totalAccel > ServiceSensor.peakAccelPerFix) {
            ServiceSensor.peakAccelPerFix = totalAccel;
        }
        if (this.lastTimestamp != 0L) {
            // Timestamps are in nanoseconds. The rate of change is only taken for gaps between 2
            // ms and 200 ms, and owner.angleOffset keeps the largest magnitude in the window.
            float dt = (float)(timestamp - this.lastTimestamp) * 1e-9f;
            if (dt > 0.002f && dt < 0.2f) {
                deltaMagnitude = (totalAccel - this.lastMagnitude) / dt;
                owner.angleOffset = Math.max(owner.angleOffset, Math.abs(deltaMagnitude));
            }
        }
        this.lastMagnitude = totalAccel;
        this.lastTimestamp = timestamp;
        if (!this.peakStarted) {
            this.peakStarted = true;
            this.peakStartTime = timestamp;
            this.peakValue = totalAccel;
        } else if (totalAccel > this.peakValue) {
            this.peakValue = totalAccel;
        }

        long peakWindowNs = 100000000L;
        // After 100 ms, an impact needs a peak of 4 or more, a rate of 40 or more, and a current
        // value below 55% of the peak. For example, a peak of 5 needs the current value under
        // 2.75.
        if (this.peakStarted && timestamp - this.peakStartTime >= peakWindowNs) {
            boolean sufficientPeak = this.peakValue >= 4.0f;
            boolean sufficientJerk = this.owner.angleOffset >= 40.0f;
            boolean dropJudge = totalAccel < 0.55f * this.peakValue;
            boolean total = sufficientPeak && sufficientJerk && dropJudge;
            if (total) {
                try {
                    this.owner.broadcastIntent.putExtra("IMPACT", true);
                    this.owner.broadcastIntent.putExtra("IMPACT_G", this.peakValue);
                    this.owner.broadcastIntent.putExtra("FORCE", this.peakValue);
                    this.owner.broadcastIntent.putExtra("IMPACT_JERK", this.owner.angleOffset);
                    ServiceSensor ss = this.owner;
                    ss.sendBroadcast(ss.broadcastIntent);
                } catch (Exception e) {
                }
            }
            // Each window, impact or not, resets the peak and the owner's rate, so the next sample
            // opens a new window.
            this.peakStarted = false;
            this.peakValue = 0.0f;
            this.owner.angleOffset = 0.0f;
        }
    }

}
