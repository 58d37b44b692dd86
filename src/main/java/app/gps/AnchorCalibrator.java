/*
 * Tunes a map marker's horizontal anchor fraction. It briefly swaps in a copy of the marker's icon
 * painted with a magenta dot and a green dot, snapshots the map, and measures where the dots land
 * relative to the marker's projected screen point. start throttles and launches one attempt at a
 * time, loadCalibrationBitmap builds the dotted icon, and detectDots finds the dot centres in the
 * snapshot that SnapshotCalibrationTask evaluates. That task shares the generation counter and
 * calibrating flag with this class: each attempt takes a fresh token, and cancel bumps the counter
 * so a pending snapshot carrying an older token is ignored.
 */
package app.gps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.maps.model.CameraPosition;

import app.helpers.AppUtils;
import app.util.TaskRunnable;
import mapapi.MarkerIcon;
import maps.MapController;
import markers.MapMarker;

public final class AnchorCalibrator {

    /**
     * Main-thread handler used to post the per-attempt timeout.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Incremented by every attempt and by cancel; a snapshot task whose token differs from it is
     * stale.
     */
    public int generation;

    public MapController map;
    public MapMarker marker;
    public int resourceId;

    /**
     * anchorDescriptor is the plain resource icon restored after an attempt; scaledDescriptor is
     * the quarter-size dotted icon shown during one.
     */
    public MarkerIcon anchorDescriptor, scaledDescriptor;

    public boolean calibrating;
    public long lastCalibrationTime;
    /**
     * Starts 2.5 s in the past so the first start call passes the 2.5 s throttle even when
     * elapsedRealtime is near zero.
     */
    public long lastAttemptTime = -2_500L;

    /**
     * Count of consecutive within-tolerance results, capped at 5 by the snapshot task; at 5 the
     * retry interval and tolerance both widen.
     */
    public int stableCount;
    /**
     * Dot spacing as a fraction of icon width, always 0.5 because the dots sit at one quarter and
     * three quarters of the width.
     */
    public double dotRatio;
    public int bitmapWidth;

    public final void cancel() {
        generation++;
        // Restores the plain icon only while an attempt is showing the dotted one; exceptions from
        // the marker are swallowed so cancel itself does not throw.
        if (calibrating && marker != null && anchorDescriptor != null) {
            try {
                marker.setIcon(anchorDescriptor);
            } catch (RuntimeException ignored) {}
        }
        calibrating = false;
    }

    // Finds the magenta and green calibration dots around origin; returns {x1, y1, x2, y2} or null
    public final double[] detectDots(Bitmap bitmap, Point origin) {
        // Half-size of the search window: bitmapWidth 40 gives max(96, 120) = 120, so up to a
        // 241-pixel square, clipped to the snapshot edges.
        int radius = Math.max(96, bitmapWidth * 3);
        int left = Math.max(0, origin.x - radius);
        int top = Math.max(0, origin.y - radius);
        int right = Math.min(bitmap.getWidth(), origin.x + radius + 1);
        int bottom = Math.min(bitmap.getHeight(), origin.y + radius + 1);
        int width = right - left;
        int height = bottom - top;
        if (width <= 0 || height <= 0) return null;

        int[] pixels = new int[width * height];
        // Copies only the window with a row stride equal to its width, so index walks it row by
        // row.
        bitmap.getPixels(pixels, 0, width, left, top, width, height);

        int redCount = 0, greenCount = 0;
        double redX = 0, redY = 0, greenX = 0, greenY = 0;
        int redMinX = width, redMinY = height, redMaxX = -1, redMaxY = -1;
        int greenMinX = width, greenMinY = height, greenMaxX = -1, greenMaxY = -1;

        for (int y = 0, index = 0; y < height; y++) {
            for (int x = 0; x < width; x++, index++) {
                int pixel = pixels[index];
                int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
                // Sums use snapshot coordinates while bounding boxes use window coordinates; only
                // box spans are used later, so the offset cancels out.
                int gx = x + left, gy = y + top;

                if (r > 220 && b > 220 && g < 55) {
                    redX += gx; redY += gy; redCount++;
                    redMinX = Math.min(redMinX, x); redMaxX = Math.max(redMaxX, x);
                    redMinY = Math.min(redMinY, y); redMaxY = Math.max(redMaxY, y);
                } else if (g > 220 && r < 55 && b < 55) {
                    greenX += gx; greenY += gy; greenCount++;
                    greenMinX = Math.min(greenMinX, x); greenMaxX = Math.max(greenMaxX, x);
                    greenMinY = Math.min(greenMinY, y); greenMaxY = Math.max(greenMaxY, y);
                }
            }
        }

        // Rejects fewer than 3 pixels of either colour, or one count more than four times the
        // other, e.g. 10 magenta against 50 green.
        if (redCount < 3 || greenCount < 3
                || redCount > greenCount * 4.0d
                || greenCount > redCount * 4.0d) return null;

        double red0 = redX / redCount, red1 = redY / redCount;
        double green0 = greenX / greenCount, green1 = greenY / greenCount;
        double dot = Math.hypot(green0 - red0, green1 - red1);
        if (dot < 8.0d) return null;

        // Each colour's bounding-box diagonal must be at most 0.6 of the centroid distance, e.g.
        // 12 pixels for dots 20 apart, rejecting matches scattered beyond a compact dot.
        double maxRawDotSize = dot * 0.6d;
        if (Math.hypot(redMaxX - redMinX, redMaxY - redMinY) > maxRawDotSize
                || Math.hypot(greenMaxX - greenMinX, greenMaxY - greenMinY) > maxRawDotSize) return null;

        return new double[] { red0, red1, green0, green1 };
    }

    /**
     * Leaves scaledDescriptor null if decoding or copying fails, which makes start skip the
     * attempt.
     */
    public final void loadCalibrationBitmap(Context context, int resourceId) {
        Bitmap resource = BitmapFactory.decodeResource(context.getResources(), resourceId);
        if (resource == null) return;

        Bitmap anchor = resource.copy(Bitmap.Config.ARGB_8888, false);
        Bitmap bitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
        if (anchor == null || bitmap == null) return;

        bitmapWidth = bitmap.getWidth();
        float height = bitmap.getHeight();
        // Width 40 gives radius 2.6 and dots at x 10 and 30 on the vertical midline; anti-aliasing
        // is off so the dot pixels stay pure colour.
        float radius = Math.max(2.0f, bitmapWidth * 0.065f);
        float leftX = bitmapWidth * 0.25f, rightX = bitmapWidth * 0.75f;
        dotRatio = (rightX - leftX) / bitmapWidth;

        Paint paint = new Paint();
        paint.setAntiAlias(false);
        Canvas canvas = new Canvas(bitmap);
        paint.setColor(Color.MAGENTA);
        canvas.drawCircle(leftX, height * 0.5f, radius, paint);
        paint.setColor(Color.GREEN);
        canvas.drawCircle(rightX, height * 0.5f, radius, paint);

        // The restore icon comes from the untouched resource, not from the painted copy.
        anchorDescriptor = AppUtils.iconFromResource(resourceId);
        // Quarter size with at least 1 pixel per side: 40 by 40 becomes 10 by 10.
        int width = Math.max(1, Math.round(bitmap.getWidth() * 0.25f));
        int h = Math.max(1, Math.round(bitmap.getHeight() * 0.25f));
        scaledDescriptor = AppUtils.iconFromBitmap(Bitmap.createScaledBitmap(bitmap, width, h, false));
    }

    public final void start(Context context, MapController map, MapMarker marker, int resourceId,
               float scale, ScaleListener listener) {
        if (map == null || marker == null) {
            cancel();
            return;
        }

        long now = SystemClock.elapsedRealtime();
        // A new map, marker or icon resource discards the cached icons, the stability streak and
        // the throttle.
        if (map != this.map || marker != this.marker || resourceId != this.resourceId) {
            cancel();
            this.map = map;
            this.marker = marker;
            this.resourceId = resourceId;
            anchorDescriptor = scaledDescriptor = null;
            stableCount = 0;
            lastAttemptTime = -2_500L;
        }

        // Only one attempt runs at a time; one older than 1.8 s is cancelled, and a later call may
        // then start again.
        if (calibrating) {
            if (now - lastCalibrationTime > 1_800L) cancel();
            return;
        }

        // After 5 stable results, attempts happen once a minute instead of every 2.5 s; a
        // non-finite scale returns before the attempt time is recorded.
        long interval = stableCount >= 5 ? 60_000L : 2_500L;
        if (now - lastAttemptTime < interval || Float.isNaN(scale) || Float.isInfinite(scale)) return;
        lastAttemptTime = now;

        try {
            if (scaledDescriptor == null) loadCalibrationBitmap(context, resourceId);
            if (scaledDescriptor == null || anchorDescriptor == null) return;

            // Screen point, camera and rotation are captured before the icon swap so the snapshot
            // task can tell whether anything moved.
            Point anchor = map.getProjection().toScreenLocation(marker.getPosition());
            CameraPosition camera = map.getCameraPosition();
            float bearing = marker.getRotation();
            int token = ++generation;

            // The anchor fraction under test is applied before the dotted icon is shown, so the
            // snapshot shows the icon at that anchor.
            marker.setAnchorU(scale);
            calibrating = true;
            lastCalibrationTime = now;
            marker.setIcon(scaledDescriptor);
            // A TaskRunnable carrying this token is posted to run after 1.8 s, the same limit
            // start uses to cancel a stuck attempt.
            handler.postDelayed(new TaskRunnable(token, 9, AnchorCalibrator.this), 1_800L);

            map.snapshot(new SnapshotCalibrationTask(
                    AnchorCalibrator.this, token, marker, map, anchor, bearing, camera, scale, listener));
        } catch (RuntimeException ex) {
            // cancel restores the plain icon if the swap already happened.
            cancel();
            Log.w("DF_ANCHOR", "Calibration skipped", ex);
        }
    }
}
