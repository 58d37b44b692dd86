/*
 * Animator listener that moves ClusterPresentation's position marker between two points and turns
 * it by a fixed bearing delta, both linearly with the animated fraction.
 */
package app.car;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    public final ClusterPresentation presentation;
    public final LatLng startPosition;
    public final LatLng endPosition;

    public final float startBearing;

    public final float bearingDelta;

    public MarkerAnimationListener(ClusterPresentation presentation,
                                   LatLng startPosition,
                                   LatLng endPosition,
                                   float startBearing,
                                   float bearingDelta)
    {
        this.presentation =
                presentation;

        this.startPosition =
                startPosition;

        this.endPosition =
                endPosition;

        this.startBearing =
                startBearing;

        this.bearingDelta =
                bearingDelta;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // Updates stop once the presentation is destroyed or has no marker.
        if (presentation.destroyed ||
                presentation.positionMarker == null)
        {
            return;
        }

        // The animated value must be a Float, as produced by ValueAnimator.ofFloat. Latitude and
        // longitude are blended in degrees, so going from 10 to 11 at 0.25 gives 10.25.
        float ratio =
                (Float) animation.getAnimatedValue();

        double latitude =
                startPosition.latitude +

                        ((endPosition.latitude -
                                startPosition.latitude) * ratio);

        double longitude =
                startPosition.longitude +

                        ((endPosition.longitude -
                                startPosition.longitude) * ratio);

        presentation.positionMarker.setPosition(
                new LatLng(latitude, longitude)
        );

        // Rotation is startBearing plus the scaled delta: a start of 350 with delta 20 gives 360
        // at 0.5 and 370 at 1.0, so values past 360 are passed on unwrapped.
        presentation.positionMarker.setRotation(
                startBearing +

                        (bearingDelta * ratio)
        );
    }
}
