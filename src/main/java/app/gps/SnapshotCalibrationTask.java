/*
 * Handles the map snapshot requested by one AnchorCalibrator attempt. It drops stale results,
 * restores the plain icon, confirms nothing moved, locates the dots and shifts the marker's
 * horizontal anchor toward the value that centres them on the marker's screen point. The token and
 * the captured screen point, rotation and camera come from start, while the calibrator's
 * generation, calibrating flag, stableCount, dotRatio and bitmapWidth are read and written
 * directly. An exception thrown before the flag is cleared ends in cancel through the finally
 * block.
 */
package app.gps;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import mapapi.SnapshotListener;
import maps.MapController;
import markers.MapMarker;
import projection.Holder;

public final class SnapshotCalibrationTask implements SnapshotListener {

    public final AnchorCalibrator calibrator;
    public final int token;
    public final MapMarker marker;
    public final MapController map;
    public final Point anchor;
    public final float startBearing;
    public final CameraPosition startCamera;
    public final float startScale;
    public final ScaleListener listener;

    public SnapshotCalibrationTask(AnchorCalibrator calibrator, int token, MapMarker marker,
                                   MapController map, Point anchor, float bearing, CameraPosition camera,
                                   float scale, ScaleListener listener) {
        this.calibrator = calibrator;
        this.token = token;
        this.marker = marker;
        this.map = map;
        this.anchor = anchor;
        this.startBearing = bearing;
        this.startCamera = camera;
        this.startScale = scale;
        this.listener = listener;
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap) {
        final int token = this.token;
        final MapMarker marker = this.marker;
        final Point anchor = this.anchor;
        final float startBearing = this.startBearing;
        final CameraPosition startCamera = this.startCamera;
        final ScaleListener listener = this.listener;

        try {
            // Stale or already-cancelled attempts leave the marker alone, and the finally check is
            // then false as well.
            if (token != calibrator.generation || !calibrator.calibrating) return;

            // The plain icon goes back and the flag clears before any check, so every later early
            // return still ends the attempt.
            marker.setIcon(calibrator.anchorDescriptor);
            calibrator.calibrating = false;
            if (bitmap == null) return;
            if (calibrator.map != map) return;

            // Leaving this block by break means something moved; every other outcome returns
            // inside it.
            verifyCameraAndMarkerStability:
            {
                Point marker2d;
                CameraPosition camera;

                if (calibrator.marker != marker) return;

                marker2d = map.getProjection().toScreenLocation(marker.getPosition());
                camera = map.getCameraPosition();
                // Angle differences are wrapped into [-180, 180) before comparing
                if (Math.hypot(marker2d.x - anchor.x, marker2d.y - anchor.y) > 4.0d
                        || Math.abs((startBearing - marker.getRotation() + 540.0d) % 360.0d - 180.0d) > 4.0d
                        || Math.abs((startCamera.bearing - camera.bearing + 540.0d) % 360.0d - 180.0d) > 4.0d
                        || Math.abs(startCamera.tilt - camera.tilt) > 3.0d
                        || Math.abs(startCamera.zoom - camera.zoom) > 0.08d) {
                    // E.g. rotations 350 and 5 give (345 + 540) % 360 - 180 = -15, a 15 degree
                    // turn over the 4 degree limit; the other limits are 4 pixels, 3 degrees of
                    // tilt and 0.08 zoom.
                    break verifyCameraAndMarkerStability;
                }

                // Searches around the midpoint of the start and current screen points, which are
                // at most 4 pixels apart by now.
                Point origin = new Point(Math.round(
                        (anchor.x + marker2d.x) * 0.5f),
                        Math.round((anchor.y + marker2d.y) * 0.5f));
                double[] dots = calibrator.detectDots(bitmap, origin);
                if (dots == null) {
                    Log.d("DF_ANCHOR", "Skipped: calibration dots not detected");
                    return;
                }

                double dx = dots[2] - dots[0];
                double dy = dots[3] - dots[1];
                double screenDist = Math.hypot(dx, dy);
                // With bitmapWidth 40, the dot centres must be 8 to 120 pixels apart.
                if (screenDist < 8.0d || screenDist > calibrator.bitmapWidth * 3.0d) {
                    return;
                }

                Holder projection = map.getProjection();
                LatLng position = marker.getPosition();
                // Direction 90 degrees clockwise of the marker rotation, measured from north,
                // since latitude takes the cosine and longitude the sine.
                double radians = Math.toRadians(marker.getRotation() + 90.0d);
                // 111,320 m approximates one degree of latitude; a degree of longitude shrinks
                // with cos(latitude), and where it falls below 1 m the probe is abandoned.
                double metersPerLonAtLatitude = 111_320.0d * Math.cos(Math.toRadians(position.latitude));
                if (metersPerLonAtLatitude < 1.0d) {
                    return;
                }

                // Probe point ahead of the marker, used to check that the dots point along its heading
                double worldDivisor = Math.pow(2.0d, 16.0d - camera.zoom);
                // 30 m at zoom 16, doubling for each zoom level lower, e.g. 120 m at zoom 14.
                double meters = 30.0d * worldDivisor;
                LatLng probe = new LatLng(
                        position.latitude + Math.cos(radians) * meters / 111_320.0d,
                        position.longitude + Math.sin(radians) * meters / metersPerLonAtLatitude);
                Point probePoint = projection.toScreenLocation(probe);
                double probeX = probePoint.x - marker2d.x;
                double probeY = probePoint.y - marker2d.y;
                double probeDist = Math.hypot(probeX, probeY);
                // Requires the probe to lie at least 2 pixels from the marker and the
                // magenta-to-green vector to lie within about 25.8 degrees (cosine 0.9) of the
                // probe direction.
                if (probeDist < 2.0d
                        || ((probeX * dx) + (probeY * dy))
                            / (probeDist * screenDist) < 0.9d) {
                    return;
                }

                // A positive lateral value means the dots' midpoint lies on the green side of the
                // origin, which raises the anchor fraction below.
                double midX = (dots[0] + dots[2]) * 0.5d;
                double midY = (dots[1] + dots[3]) * 0.5d;
                // Offset of the dots' midpoint from the origin along the dot axis
                double lateral = ((midY - origin.y) * (dy / screenDist))
                        + ((midX - origin.x) * (dx / screenDist));

                // Estimated on-screen icon width: dots 10 pixels apart with dotRatio 0.5 give 20.
                double spreadPx = screenDist / calibrator.dotRatio;
                if (spreadPx < 16.0d || spreadPx > calibrator.bitmapWidth * 6.0d) {
                    return;
                }

                // Tolerance is 1.5 pixels until 5 stable results in a row, then 3 pixels.
                double limit = calibrator.stableCount >= 5 ? 3.0d : 1.5d;
                if (Math.abs(lateral) <= limit) {
                    // The streak stops at 5, the value at which start slows to one attempt a
                    // minute.
                    calibrator.stableCount = Math.min(
                            calibrator.stableCount + 1, 5);
                    Log.d("DF_ANCHOR", "stable="
                            + calibrator.stableCount
                            + " U=" + startScale
                            + " errorPx=" + lateral);
                    return;
                }

                calibrator.stableCount = 0;
                // Applies half the error as a fraction of icon width, clamped to plus or minus
                // 0.25, with the result clamped to [0.1, 0.9]; e.g. lateral 4, width 20 and U 0.5
                // give 0.5 + 0.1 = 0.6.
                double scaled = 0.5d * lateral / spreadPx;
                scaled = Math.max(-0.25d, Math.min(0.25d, scaled));
                scaled = Math.max(0.1f, Math.min(0.9f, startScale + scaled));
                float next = (float) scaled;

                // Changes under 0.005 are dropped, so the listener hears only about real moves.
                if (Math.abs(next - startScale) < 0.005f) {
                    return;
                }

                marker.setAnchorU(next);
                listener.onScaleChanged(next);
                Log.d("DF_ANCHOR", "U=" + startScale + " -> " + next
                        + " errorPx=" + lateral + " widthPx=" + spreadPx);
                return;
            }

            // Reached only through the break above.
            Log.d("DF_ANCHOR", "Skipped: camera/marker moved during snapshot");
        } catch (RuntimeException ex) {
            Log.w("DF_ANCHOR", "Snapshot calibration skipped", ex);
        } finally {
            // True only when an exception came before the flag was cleared; cancel then restores
            // the plain icon.
            if (token == calibrator.generation && calibrator.calibrating) {
                calibrator.cancel();
            }
        }
    }
}
