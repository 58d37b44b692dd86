/*
 * Sets a bitmap into an EventChartActivity's preview image when run. The kind fixed at
 * construction picks the branch: kinds 0 and 1 run identical code, and every other kind takes a
 * shorter path.
 */
package app.callbacks;

import android.graphics.Bitmap;

import com.demo.carhudspeedometer.activity.EventChartActivity;

public final class ChartImageUpdate implements Runnable {
    public final int kind;
    public final EventChartActivity chart;
    public final Bitmap bitmap;

    public ChartImageUpdate(EventChartActivity eventChartActivity, Bitmap bitmap, int i) {
        this.kind = i;
        this.chart = eventChartActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Bitmap bitmap = this.bitmap;
        EventChartActivity eventChartActivity = this.chart;
        switch (this.kind) {
            case 0:
                int i = EventChartActivity.defaultFlag;
                // Returning early when the activity is finishing or destroyed keeps the image and
                // scroll off a screen that is being torn down.
                if (eventChartActivity.isFinishing() || eventChartActivity.isDestroyed()) {
                    return;
                }
                eventChartActivity.previewImage.setImageBitmap(bitmap);
                // routeDrawn is set before scrollToChart, so that call already sees the drawn
                // state.
                eventChartActivity.routeDrawn = true;
                eventChartActivity.scrollToChart();
                return;
            case 1:
                int i2 = EventChartActivity.defaultFlag;
                if (eventChartActivity.isFinishing() || eventChartActivity.isDestroyed()) {
                    return;
                }
                eventChartActivity.previewImage.setImageBitmap(bitmap);
                eventChartActivity.routeDrawn = true;
                eventChartActivity.scrollToChart();
                return;
            default:
                int i3 = EventChartActivity.defaultFlag;
                if (eventChartActivity.isFinishing() || eventChartActivity.isDestroyed()) {
                    return;
                }
                // Other kinds only show the image: routeDrawn keeps its value and the view does
                // not scroll.
                eventChartActivity.previewImage.setImageBitmap(bitmap);
                return;
        }
    }
}
