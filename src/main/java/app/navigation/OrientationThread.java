/*
 * Thread that owns the buffers and filters for device orientation. Its constructor installs a
 * heading filter on the owner and registers one listener for both the accelerometer and the
 * magnetometer, so sensor events can arrive as soon as the object is built, before start is
 * called.
 */
package app.navigation;

import app.ads.ThreadOwner;
import app.callbacks.LocationPermissionActivity;

import android.hardware.Sensor;
import android.hardware.SensorManager;

public final class OrientationThread extends Thread {
    public float azimuth;
    public float pitch;
    public boolean stopped;
    public final ThreadOwner owner;
    public float[] gravity;
    public final float[] rotationMatrix;
    public float[] geomagnetic;
    public final float[] orientation;
    public final float[] inclinationMatrix;
    public final float[] remappedMatrix;
    public final SmoothingFilter azimuthFilter;
    public final SmoothingFilter pitchFilter;
    public final SensorManager sensorManager;
    public final Sensor accelerometer;
    public final Sensor magnetometer;
    public final SensorListener listener;

    public OrientationThread(ThreadOwner owner, LocationPermissionActivity activity) {
        this.gravity = new float[3];
        // The three-element arrays hold sensor vectors, and the sixteen-element arrays hold 4x4
        // matrices.
        this.rotationMatrix = new float[16];
        this.geomagnetic = new float[3];
        this.orientation = new float[3];
        this.inclinationMatrix = new float[16];
        this.remappedMatrix = new float[16];
        // Each of these filters keeps the last 11 samples, takes the seventh smallest and averages
        // the last 30 results.
        this.azimuthFilter = new SmoothingFilter(11, 6, 30, 0);
        this.pitchFilter = new SmoothingFilter(11, 6, 30, 0);
        this.owner = owner;
        // This overwrites the owner's headingFilter, replacing any filter it had. The new one
        // keeps 15 samples, takes the ninth smallest and averages over 60.
        this.owner.headingFilter = new SmoothingFilter(15, 8, 60, 0);
        SensorManager manager = (SensorManager) activity.getSystemService("sensor");
        this.sensorManager = manager;
        // Types 1 and 2 are Sensor.TYPE_ACCELEROMETER and Sensor.TYPE_MAGNETIC_FIELD.
        this.accelerometer = this.sensorManager.getDefaultSensor(1);
        this.magnetometer = this.sensorManager.getDefaultSensor(2);
        this.listener = new SensorListener(this, 0);
        // Rate 1 is SensorManager.SENSOR_DELAY_GAME, and both sensors report to the same listener.
        this.sensorManager.registerListener(this.listener, this.accelerometer, 1);
        this.sensorManager.registerListener(this.listener, this.magnetometer, 1);
    }
}
