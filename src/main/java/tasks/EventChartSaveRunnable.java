package tasks;

import android.graphics.Bitmap;
import android.os.Environment;

import app.dispatch3.DispatchRunnable;

import com.demo.carhudspeedometer.activity.EventChartActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Kind 4: saves the event report image of EventChartActivity (argument, the captured bitmap) as a
 * PNG next to the PDF export, leaving off the cropTopPx rows at its top, and names the file in a
 * toast. Runs on its own thread; both bitmaps are recycled when done.
 */
public class EventChartSaveRunnable extends mediautil.EventChartSaveRunnable {
    public final int cropTopPx;

    public EventChartSaveRunnable(Object target, Object argument, int cropTopPx, int kind) {
        super(target, argument, kind);
        this.cropTopPx = cropTopPx;
    }

    @Override
    public void run() {
        EventChartActivity activity = (EventChartActivity) target;
        Bitmap bitmap = (Bitmap) argument;
        Bitmap cropped = null;
        try {
            int top = Math.min(cropTopPx, bitmap.getHeight() - 1);
            cropped = Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), bitmap.getHeight() - top);
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = new File(activity.getFilesDir(), "reports");
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
            long id = activity.eventId > 0 ? activity.eventId : activity.eventTimestamp;
            File file = new File(dir, "BlackBox_" + id + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            activity.runOnUiThread(new DispatchRunnable(27, activity, file.getName()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cropped != null && cropped != bitmap) {
                cropped.recycle();
            }
            bitmap.recycle();
        }
    }
}
