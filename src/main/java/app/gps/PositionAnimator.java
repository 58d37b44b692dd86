/*
 * Moves GpsService.carMarker along a straight latitude/longitude line and turns it by a fixed
 * amount as a ValueAnimator advances. The animated value must be a Float; e.g. 0.5 places the
 * marker at the midpoint and adds half of valueDelta to startValue.
 */
package app.gps;

import android.animation.ValueAnimator;

import com.demo.carhudspeedometer.services.GpsService;
import com.google.android.gms.maps.model.LatLng;

public final class PositionAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final LatLng startPosition, endPosition;
    /**
     * Rotation at the start and the total turn reached when the value is 1.
     */
    public final float startValue, valueDelta;

    public PositionAnimator(LatLng start, LatLng end, float startValue, float valueDelta) {
        this.startPosition = start;
        this.endPosition = end;
        this.startValue = startValue;
        this.valueDelta = valueDelta;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float ratio = GpsService.normalCameraRatio;
        float v = ((Float) animator.getAnimatedValue());
        double lat = v * (endPosition.latitude - startPosition.latitude) + startPosition.latitude;
        double lng = v * (endPosition.longitude - startPosition.longitude) + startPosition.longitude;
        GpsService.carMarker.setPosition(new LatLng(lat, lng));
        GpsService.carMarker.setRotation(startValue + v * valueDelta);
    }
}
