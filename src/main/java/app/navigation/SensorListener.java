/*
 * readOrientation fuses the latest accelerometer and magnetometer readings into azimuth, pitch and
 * roll for the current display rotation, and both kinds use it. Kind 0 smooths the angles through
 * the HUD thread's filters and broadcasts them itself, rate-limited by lastSendTime. Kind 1 first
 * passes acceleration to the impact detector. It then smooths the orientation and leaves sending
 * to the sensor service, which skips it while paused. hasGravity and hasGeomagnetic belong to this
 * listener, so no angles come out until both sensors have reported once.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.Surface;

import app.gps.ImpactDetector;

import com.demo.carhudspeedometer.services.ServiceSensor;

/**
 * The sensor listener of the two orientation holders, switched on kind: 0 is the HUD screen's
 * OrientationThread, 1 is the sensor service's ImpactDetector. Both turn the accelerometer and
 * magnetometer into roll and pitch in degrees and send them as the "sensorEvent" broadcast
 * (SensorAngleXIntent = roll, SensorAngleYIntent = pitch) at most every 40 ms; kind 1 also feeds
 * the acceleration magnitude to the impact detection.
 */
public class SensorListener implements SensorEventListener {
    public final Object owner;
    public final int kind;
    /**
     * Set by the first accelerometer reading and never cleared, so later readings only refresh the
     * stored values.
     */
    public boolean hasGravity;
    public boolean hasGeomagnetic;
    /**
     * elapsedRealtime of the last kind 0 broadcast. It starts at 0, so the first complete reading
     * is sent.
     */
    public long lastSendTime;
    /**
     * Kind 1's magnetometer and output buffers; kind 0 uses those of its thread.
     */
    public final float[] geomagnetic = new float[3];
    public final float[] orientation = new float[3];

    public SensorListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (this.kind) {
            case 0: {
                OrientationThread thread = (OrientationThread) this.owner;
                // Events that still arrive after the thread has stopped are ignored.
                if (thread.stopped) {
                    return;
                }
                // The rotation is read from the thread owner's activity on every event, so turning
                // the device changes the remap at once.
                if (!readOrientation(event, thread.gravity, thread.geomagnetic, thread.rotationMatrix,
                        thread.inclinationMatrix, thread.remappedMatrix, thread.orientation, rotationOf(thread.owner.owner))) {
                    return;
                }
                thread.azimuth = (float) thread.azimuthFilter.update(thread.orientation[0]);
                thread.pitch = (float) thread.pitchFilter.update(thread.orientation[1]);
                float roll = (float) thread.owner.headingFilter.update(thread.orientation[2]);
                long now = SystemClock.elapsedRealtime();
                // The filters update on every event, but a broadcast goes out at most every 40 ms.
                // After a send at 100 ms, an event at 120 ms is skipped and one at 145 ms is sent.
                if (now - this.lastSendTime < 40) {
                    return;
                }
                this.lastSendTime = now;
                Context context = thread.owner.owner;
                Intent intent = new Intent("sensorEvent");
                // setPackage limits delivery to receivers in this app.
                intent.setPackage(context.getPackageName());
                // Roll and pitch are sent, while azimuth is only stored on the thread.
                intent.putExtra("SensorAngleXIntent", roll);
                intent.putExtra("SensorAngleYIntent", thread.pitch);
                context.sendBroadcast(intent);
                return;
            }
            default: {
                ImpactDetector detector = (ImpactDetector) this.owner;
                if (!detector.active) {
                    return;
                }
                int type = event.sensor.getType();
                // The plain accelerometer feeds impact detection only when no linear acceleration
                // sensor exists, so the two never both count.
                if (type == Sensor.TYPE_LINEAR_ACCELERATION
                        || (type == Sensor.TYPE_ACCELEROMETER && detector.linearAccelerometer == null)) {
                    System.arraycopy(event.values, 0, detector.accel, 0, 3);
                    // A phone at rest reads about (0, 0, 9.81), a magnitude of 9.81; subtracting
                    // GRAVITY_EARTH below leaves about 0.
                    float magnitude = (float) Math.sqrt(detector.accel[0] * detector.accel[0]
                            + detector.accel[1] * detector.accel[1] + detector.accel[2] * detector.accel[2]);
                    if (type == Sensor.TYPE_ACCELEROMETER) {
                        // Without a linear acceleration sensor, gravity is taken off the magnitude.
                        magnitude = Math.abs(magnitude - SensorManager.GRAVITY_EARTH);
                    }
                    detector.detectImpact(magnitude, event.timestamp);
                    // Linear acceleration events carry no orientation data, so they stop here,
                    // while accelerometer events go on to update the orientation.
                    if (type == Sensor.TYPE_LINEAR_ACCELERATION) {
                        return;
                    }
                }
                ServiceSensor service = detector.owner;
                // No inclination matrix is needed here, and the rotation comes from the service
                // rather than an activity.
                if (!readOrientation(event, detector.gravity, this.geomagnetic, detector.rotationMatrix,
                        null, detector.rotationMatrixCopy, this.orientation, service.displayOrientation)) {
                    return;
                }
                // Roll is smoothed by the service's orientationHelper and pitch by the detector's
                // accelFilter.
                float roll = (float) service.orientationHelper.update(this.orientation[2]);
                float pitch = (float) detector.accelFilter.update(this.orientation[1]);
                // Paused while a screen sends its own angles (CMD_PAUSE_ORIENTATION).
                if (!service.paused) {
                    service.sendSensorBroadcast(roll, pitch, false, 0);
                }
                return;
            }
        }
    }

    /**
     * Stores an accelerometer or magnetometer reading and, once both are known, writes azimuth,
     * pitch and roll in radians into out for a display turned by rotation. False until then.
     */
    public final boolean readOrientation(SensorEvent event, float[] gravity, float[] geomagnetic, float[] rotation,
                                         float[] inclination, float[] remapped, float[] out, int displayRotation) {
        int type = event.sensor.getType();
        // Only these two sensor types update the state; any other type returns false without
        // touching the arrays.
        if (type == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            this.hasGravity = true;
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            this.hasGeomagnetic = true;
        } else {
            return false;
        }
        // getRotationMatrix returns false for unusable readings, such as in free fall, and out
        // then keeps its previous angles.
        if (!this.hasGravity || !this.hasGeomagnetic
                || !SensorManager.getRotationMatrix(rotation, inclination, gravity, geomagnetic)) {
            return false;
        }
        // Remaps the axes so the angles follow the screen as it is shown; for ROTATION_90 the
        // device's Y axis becomes X and its -X becomes Y.
        switch (displayRotation) {
            case Surface.ROTATION_90:
                SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, remapped);
                break;
            case Surface.ROTATION_180:
                SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, remapped);
                break;
            case Surface.ROTATION_270:
                SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, remapped);
                break;
            default:
                // Copies remapped.length entries, so remapped must be no longer than rotation.
                System.arraycopy(rotation, 0, remapped, 0, remapped.length);
        }
        // out receives radians: [0] azimuth, [1] pitch and [2] roll.
        SensorManager.getOrientation(remapped, out);
        return true;
    }

    @SuppressWarnings("deprecation")
    private static int rotationOf(android.app.Activity activity) {
        // Returns one of the Surface.ROTATION_* constants that readOrientation switches on.
        return activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
