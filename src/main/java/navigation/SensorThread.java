package navigation;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.ads.ThreadOwner;
import app.callbacks.LocationPermissionActivity;

/**
 * The HUD screen's own tilt sensing while the sensor service's orientation is paused: the
 * accelerometer and magnetometer feed the listener, which broadcasts the angles as "sensorEvent"
 * while running is set.
 */
public final class SensorThread extends Thread {
    public final ThreadOwner owner;
    public final LocationPermissionActivity activity;
    public volatile boolean running;
    public final SensorManager sensorManager;
    public final Sensor primarySensor;
    public final Sensor secondarySensor;
    public final SensorListener listener;

    public SensorThread(ThreadOwner owner, LocationPermissionActivity activity) {
        this.owner = owner;
        this.activity = activity;
        this.sensorManager = (SensorManager) activity.getSystemService("sensor");
        this.primarySensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.secondarySensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        this.listener = new SensorListener(this);
        if (primarySensor != null) sensorManager.registerListener(listener, primarySensor, SensorManager.SENSOR_DELAY_GAME);
        if (secondarySensor != null) sensorManager.registerListener(listener, secondarySensor, SensorManager.SENSOR_DELAY_GAME);
    }
}
