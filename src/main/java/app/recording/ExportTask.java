/*
 * Runs one of two deferred jobs, chosen by which constructor built it. Kind 0 passes a sample,
 * timestamp, speed and error back to the recording runnable's failure handler. Kind 1 takes a
 * finished clip and re-encodes it into the cache directory with text overlays for a name, the
 * capture date, the speed and branding. It uses a media transformer whose events go to a listener
 * holding the recorder, the output file and the timestamp. The shared fields are typed loosely and
 * cast back in run according to kind.
 */
package app.recording;

import app.callbacks.ClipInfo;
import app.callbacks.DashCamRecorder;
import app.maps.ActionDelegate;

import U6.mn;

import Y2.Y_2;
import Y2.Z_2;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import l8.I0_2;
import l8.K_2;
import l8.X_2;

import W4.LayerBuilder;

import C1.CameraMath;

public final class ExportTask
        implements Runnable {
    public final int kind;
    public final Object target;
    public final Object source;
    public final long timestampMs;
    public final int speed;
    public final Serializable payload;

    /**
     * Kind 0: the payload holds the error, so run can cast it back to RuntimeException.
     */
    public ExportTask(RecordingRunnable target, SpeedSample source, long timestampMs, int speed, RuntimeException payload) {
        this.kind = 0;
        this.target = target;
        this.source = source;
        this.timestampMs = timestampMs;
        this.speed = speed;
        this.payload = payload;
    }

    /**
     * Kind 1: the source is the clip to export and the payload is the display name, which may be
     * null or blank.
     */
    public ExportTask(DashCamRecorder target, File source, long timestampMs, String payload, int speed) {
        this.kind = 1;
        this.target = target;
        this.source = source;
        this.timestampMs = timestampMs;
        this.payload = payload;
        this.speed = speed;
    }

    @Override
    public final void run() {
        Serializable payload = this.payload;
        Object source = this.source;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                RuntimeException error = (RuntimeException) payload;
                ((RecordingRunnable) target).handleFailure((SpeedSample) source, this.timestampMs, this.speed, error);
                return;
            default:
                // Renders name, date, speed and branding overlays into a copy of the clip in the cache directory.
                DashCamRecorder recorder = (DashCamRecorder) target;
                File file = (File) source;
                // A missing or zero-length clip is skipped, and nothing is exported.
                if (file.exists() && file.length() > 0L) {
                    // A navigation count above zero selects the PRO branding alone; zero or less
                    // also adds the free-version watermark.
                    int proFlag = DigitalMainActivity.activeNavigationCount > 0 ? 1 : 0;

                    String name = "";
                    String dateText;
                    ArrayList labels;
                    StringBuilder stringBuilder;

                    Context context;

                    long timestamp;

                    File cacheFile = new File((context = recorder.context).getCacheDir(),
                            LayerBuilder.buildName(new StringBuilder("Northwind_gallery_"), timestamp = this.timestampMs, ".mp4"));
                    // A leftover output with the same timestamp-based name is removed first; a
                    // failed delete is ignored.
                    if (cacheFile.exists()) try {
                        cacheFile.delete();
                    } catch (Throwable throwable) {
                    }
                    name = (String) payload;
                    // A null or whitespace-only name becomes an empty label; otherwise surrounding
                    // spaces are dropped, so "  Trip 1 " becomes "Trip 1".
                    if (name == null || name.trim().isEmpty())
                        name = "";
                    else
                        name = name.trim();
                    // The capture time is rendered in the default time zone as day.month.year
                    // followed by a 24-hour time.
                    dateText = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(new Date(timestamp));
                    labels = new ArrayList<>();
                    // The first four float arguments differ only in sign across labels: name (-1,
                    // 1), date (1, 1), speed (1, -1) and branding (-1, -1), while the free
                    // watermark uses all zeros.
                    labels.add(DashCamRecorder.createLabel(name, -1.0F, 1.0F, -0.94F, 0.9F, 0.35F, 1.0F));
                    labels.add(DashCamRecorder.createLabel(dateText, 1.0F, 1.0F, 0.94F, 0.9F, 0.35F, 1.0F));
                    stringBuilder = new StringBuilder();
                    labels.add(DashCamRecorder.createLabel(CameraMath.formatWithUnit(this.speed, " km/h", stringBuilder), 1.0F, -1.0F, 0.94F, -0.9F, 0.35F, 1.0F));
                    // Both branches add the PRO label; the free branch adds the watermark label
                    // before it.
                    if (proFlag != 0) {
                        labels.add(DashCamRecorder.createLabel("Northwind Dash PRO", -1.0F, -1.0F, -0.94F, -0.9F, 0.35F, 0.95F));
                    } else {
                        labels.add(DashCamRecorder.createLabel("NORTHWIND FREE VERSION", 0.0F, 0.0F, 0.0F, 0.0F, 0.4F, 0.4F));
                        labels.add(DashCamRecorder.createLabel("Northwind Dash PRO", -1.0F, -1.0F, -0.94F, -0.9F, 0.35F, 0.95F));
                    }
                    List layers = Collections.singletonList(new Z1.P_2(labels));
                    Y2.x_2 sequence = new Y2.x_2(Collections.EMPTY_LIST, layers);
                    S1.I_2 mediaItem = S1.I_2.b(Uri.fromFile(file));
                    S1.F_2 localConfiguration = mediaItem.b;

                    long startUs = localConfiguration == null ? -9223372036854775807L : V1.v_2.G(localConfiguration.e),
                            timeoutMs;
                    int endUs = -2147483647;

                    Y2.v_2 editedItem = new Y2.v_2(mediaItem, false, false, startUs, endUs, sequence);

                    Context applicationContext = context.getApplicationContext();

                    timeoutMs = Z_2.u;
                    K_2 emptyItems = X_2.b;
                    I0_2 emptyRanges = I0_2.e;
                    Y2.d_2 encoderFactory;
                    Z1.v_2 videoFrameProcessorFactory;
                    Y2.r_2 assetLoaderFactory;
                    Y2.r_2 wrappedAssetLoaderFactory;

                    ActionDelegate actionDelegate;


                    mn eventHandler;

                    Looper looper;
                    V1.r_2 clock;
                    Y_2 outputSpec;

                    Z_2 transformer;

                    encoderFactory = new Y2.d_2();
                    videoFrameProcessorFactory = new DefaultVideoFrameProcessor$Factory$Builder().build();
                    assetLoaderFactory = new Y2.r_2(applicationContext);
                    wrappedAssetLoaderFactory = new Y2.r_2(assetLoaderFactory);
                    actionDelegate = new ActionDelegate(2);

                    // myLooper returns null on threads without a Looper, so the transformer's
                    // events then go to the main thread.
                    looper = Looper.myLooper();
                    if (looper == null)
                        looper = Looper.getMainLooper();

                    clock = V1.r_2.a;
                    eventHandler = new mn(looper, clock, new Y2.A_2());
                    // The listener receives the recorder, the output file and the timestamp, so
                    // completion handling can reach the exported clip.
                    eventHandler.a(new ClipInfo(recorder, cacheFile, timestamp));
                    outputSpec = new Y_2(-1, null, 0, null);

                    transformer = new Z_2(applicationContext, outputSpec, timeoutMs, eventHandler, encoderFactory, videoFrameProcessorFactory, wrappedAssetLoaderFactory, actionDelegate, looper);

                    // Any failure while starting the export deletes the partial output and prints
                    // the trace; it is not rethrown, so run returns normally.
                    try {
                        transformer.b(editedItem, cacheFile.getAbsolutePath());
                    } catch (Throwable throwable) {
                        try {
                            cacheFile.delete();
                        } catch (Throwable ignored) {
                        }
                        throwable.printStackTrace();

                    }
                }
        }
    }
}
