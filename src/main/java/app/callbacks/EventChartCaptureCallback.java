/*
 * Builds one composite image from the content view and a captured bitmap. The content view is
 * drawn into a new ARGB_8888 bitmap of its own size, and the capture is scaled to the anchor
 * view's size and drawn at the anchor's on-screen offset from the content. In mode 0 the result
 * goes to a new thread with a crop offset; in other modes it goes straight to exportPdf on the
 * calling thread and is then recycled. activity.paused is set back to false when mode 0 meets a
 * zero size, and after a caught failure in either mode.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.demo.carhudspeedometer.activity.EventChartActivity;

import snapshot.SnapshotListener;
import tasks.EventChartSaveRunnable;

/**
 * Snapshot callback for {@link EventChartActivity}. Renders the content view,
 * draws the captured bitmap over the anchor view's area, and then either
 * saves the result on a background thread (mode 0) or passes it to
 * {@code exportPdf} (any other mode).
 */
public final class EventChartCaptureCallback implements SnapshotListener
{
    /** Which snapshot flavour this listener dispatches to. */
    public final int mode;

    /** Outer Activity owning state the snapshot pipeline mutates. */
    public final EventChartActivity activity;

    /** Root content view being rendered. */
    public final View contentView;

    /** View whose area the captured bitmap is drawn over. */
    public final View anchorView;

    public EventChartCaptureCallback(EventChartActivity activity, View contentView,
                                     View anchorView, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.contentView = contentView;
        this.anchorView = anchorView;
    }

    @Override
    public void onCapture(Bitmap bitmap)
    {
        switch (mode) {
            case 0: {
                int defaultFlag = EventChartActivity.defaultFlag;
                EventChartActivity a = activity;
                View mapView = anchorView;
                try {
                    int width = contentView.getWidth();
                    int height = contentView.getHeight();
                    // A zero width or height means the view has not been laid out; mode 0 clears
                    // paused and returns without saving.
                    if (width <= 0 || height <= 0) {
                        a.paused = false;
                        return;
                    }
                    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvasInst = new Canvas(result);
                    // The content is drawn first so the scaled capture is painted on top of it.
                    contentView.draw(canvasInst);
                    if (bitmap != null && mapView != null) {
                        int[] xy1 = new int[2];
                        int[] xy2 = new int[2];
                        contentView.getLocationOnScreen(xy1);
                        mapView.getLocationOnScreen(xy2);
                        // Offsets are screen positions relative to the content: content at (0,100)
                        // and anchor at (20,300) give dstX 20, dstY 200.
                        int dstX = xy2[0] - xy1[0];
                        int dstY = xy2[1] - xy1[1];
                        int scaledW = mapView.getWidth();
                        int scaledH = mapView.getHeight();
                        if (scaledW > 0 && scaledH > 0) {
                            // Only the scaled copy is recycled after drawing; the incoming bitmap
                            // is left as it is.
                            Bitmap mapScaled = Bitmap.createScaledBitmap(bitmap, scaledW, scaledH, true);
                            canvasInst.drawBitmap(mapScaled, dstX, dstY, null);
                            mapScaled.recycle();
                        }
                    }
                    // Map view's top offset within the content, less 200dp, never negative.
                    int cropTopPx = 0;
                    if (mapView != null) {
                        int[] xy1 = new int[2];
                        int[] xy2 = new int[2];
                        contentView.getLocationOnScreen(xy1);
                        mapView.getLocationOnScreen(xy2);
                        int mapTopRel = xy2[1] - xy1[1];
                        // 200dp in pixels: at density 2.5 that is 500, so a mapTopRel of 800 gives
                        // a crop of 300 and 400 gives 0.
                        int cropFromTopPx = (int) (200.0F * a.getResources().getDisplayMetrics().density);
                        cropTopPx = Math.max(0, mapTopRel - cropFromTopPx);
                    }
                    final int finalCropTopPx = cropTopPx;
                    final Bitmap finalBitmap = result;
                    // The composite is not recycled here; the runnable receives it with the crop
                    // offset and the value 4.
                    new Thread(new EventChartSaveRunnable(a, finalBitmap, finalCropTopPx, 4)).start();
                } catch (Throwable e) {
                    e.printStackTrace();
                    a.paused = false;
                }
                break;
            }
            default: {
                int defaultFlag = EventChartActivity.defaultFlag;
                EventChartActivity a = activity;
                View mapView = anchorView;
                try {
                    int width = contentView.getWidth();
                    int height = contentView.getHeight();
                    if (width <= 0 || height <= 0) {
                        // Unlike mode 0, a zero size leaves paused unchanged.
                        break;
                    }
                    // The button row is hidden while the content is drawn.
                    View btnLayout = a.buttonLayout;
                    if (btnLayout != null) btnLayout.setVisibility(View.INVISIBLE);
                    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvasInst = new Canvas(result);
                    contentView.draw(canvasInst);
                    // Restored right after drawing, so the buttons stay on screen but are left out
                    // of the image.
                    if (btnLayout != null) btnLayout.setVisibility(View.VISIBLE);
                    int[] xy1 = new int[2];
                    int[] xy2 = new int[2];
                    contentView.getLocationOnScreen(xy1);
                    mapView.getLocationOnScreen(xy2);
                    int dstX = xy2[0] - xy1[0];
                    int dstY = xy2[1] - xy1[1];
                    int scaledW = mapView.getWidth();
                    int scaledH = mapView.getHeight();
                    // Here the overlay depends only on the capture and the anchor size.
                    if (bitmap != null && scaledW > 0 && scaledH > 0) {
                        Bitmap mapScaled = Bitmap.createScaledBitmap(bitmap, scaledW, scaledH, true);
                        canvasInst.drawBitmap(mapScaled, dstX, dstY, null);
                        mapScaled.recycle();
                    }
                    final Bitmap finalBitmap = result;
                    a.exportPdf(finalBitmap);
                    // Recycled as soon as exportPdf returns, so exportPdf must finish with the
                    // bitmap before returning.
                    finalBitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                    a.paused = false;
                }
                break;
            }
        }
    }
}
