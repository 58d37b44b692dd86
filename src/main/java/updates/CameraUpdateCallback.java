package updates;

import app.gps.ScaleListener;

import com.demo.carhudspeedometer.services.GpsService;

/**
 * Stores the anchor fraction the calibrator found for the car marker, in the ratio that
 * GpsService.getCameraRatio() reads for the same mode: nightCameraRatio with guidance,
 * normalCameraRatio without.
 */
public final class CameraUpdateCallback implements ScaleListener {
    public final boolean guidance;
    public final int kind;

    public CameraUpdateCallback(boolean guidance, int kind) {
        this.guidance = guidance;
        this.kind = kind;
    }

    @Override
    public void onScaleChanged(float scale) {
        if (guidance) {
            GpsService.nightCameraRatio = scale;
        } else {
            GpsService.normalCameraRatio = scale;
        }
    }
}
