/*
 * Keeps the latest reading of each sensor and, once both have arrived, derives a rotation matrix,
 * remaps it for landscape and reads the orientation angles. The time check throttles only the
 * broadcast, not the computation. Readings are ignored while the owning thread's running flag is
 * false.
 */
package navigation;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Turns the HUD thread's accelerometer and magnetometer readings into roll and pitch in degrees
 * for a landscape-mounted phone and sends them as the "sensorEvent" broadcast the screens read
 * (SensorAngleXIntent = roll, SensorAngleYIntent = pitch), at most every 40 ms.
 */
public final class SensorListener implements SensorEventListener {
    public final SensorThread thread;
    public final float[] gravity = new float[3];
    public final float[] geomagnetic = new float[3];
    public final float[] rotation = new float[9];
    public final float[] remapped = new float[9];
    public final float[] orientation = new float[3];
    public boolean hasGravity;
    public boolean hasGeomagnetic;
    public long lastSendTime;

    public SensorListener(SensorThread thread) {
        this.thread = thread;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // While the thread is stopped, readings are dropped without updating the stored vectors.
        if (!thread.running) return;
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        // No angle can be computed until both sensors have reported at least once.
        if (!hasGravity || !hasGeomagnetic) return;
        // getRotationMatrix returns false when the readings cannot define an orientation, such as
        // in free fall; nothing is sent then.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return;
        SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, remapped);
        SensorManager.getOrientation(remapped, orientation);
        long now = SystemClock.elapsedRealtime();
        // At 40 ms this allows about 25 broadcasts per second; a reading arriving 30 ms after the
        // last send is skipped.
        if (now - lastSendTime < 40) return;
        lastSendTime = now;
        Intent intent = new Intent("sensorEvent");
        intent.setPackage(thread.activity.getPackageName());
        intent.putExtra("SensorAngleXIntent", (float) Math.toDegrees(orientation[2]));
        intent.putExtra("SensorAngleYIntent", (float) Math.toDegrees(orientation[1]));
        thread.activity.sendBroadcast(intent);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
