package com.demo.carhudspeedometer.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;

import app.ads.AlertNotifier;
import app.callbacks.ChartImageSaver;
import app.callbacks.EventChartLoader;
import app.callbacks.SensorSample;
import app.callbacks.TaskRunnable;
import app.delegate.TaggedDelegate;
import app.dispatch2.SwitchRunnable;
import app.dispatch3.DispatchRunnable;
import app.maps.ActionDelegate;
import app.ui.click.ActionClickListener;

import com.demo.carhudspeedometer.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;
import storage.BundleUnwrapper;
import samples.SpeedSampleQuery;

/**
 * The BlackBox report of one recorded event: the speed chart of the 15 s either side of it, the
 * route on a map, the saved video clip, and export of the report as a PDF.
 */
public class EventChartActivity extends AppCompatActivity {
    public static int defaultFlag;

    public long eventId;
    public long eventTimestamp;
    /** The event window, 15 s either side of the event. */
    public long rangeStart;
    public long rangeEnd;
    /** True while the event window is still running; the map then follows the newest point. */
    public boolean autoFollow;
    /** Set once the report capture has started, so it runs only once. */
    public boolean paused;
    public boolean mapLoaded;
    /** True while TaskRunnable kind 0 redraws the route every second. */
    public boolean refreshScheduled;
    public boolean routeDrawn;
    public View buttonLayout;
    public View chartView;
    public View contentView;
    public PlayerView playerView;
    public TextView statusText;
    public ImageView previewImage;
    public a2.x_2 downloader;
    public f4.f_2 map;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private l7.l routeLine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_chart);
        Intent intent = getIntent();
        eventId = intent.getLongExtra("event_id", 0L);
        eventTimestamp = intent.getLongExtra("event_ts", 0L);
        rangeStart = eventTimestamp - 15000L;
        rangeEnd = eventTimestamp + 15000L;
        autoFollow = System.currentTimeMillis() < rangeEnd;

        TextView titleLine = findViewById(R.id.titleLine);
        TextView textLine = findViewById(R.id.textLine);
        String title = intent.getStringExtra("title_line");
        String text = intent.getStringExtra("text_line");
        if (title == null) {
            // Opened from the event's notification, which names only the event: its row holds
            // the title and text.
            SQLiteDatabase database = new AlertNotifier(this, 1).getReadableDatabase();
            Cursor row = database.rawQuery("SELECT title,text FROM notifs WHERE id=?", new String[]{String.valueOf(eventId)});
            if (row.moveToFirst()) {
                title = row.getString(0);
                text = row.getString(1);
            }
            row.close();
            database.close();
        }
        titleLine.setText(title != null ? title : "");
        textLine.setText(text != null ? text : "");

        previewImage = findViewById(R.id.chartImage);
        playerView = findViewById(R.id.playerView);
        statusText = findViewById(R.id.statusText);
        buttonLayout = findViewById(R.id.buttonLayout);
        chartView = findViewById(R.id.chartContainer);
        findViewById(R.id.btnExport).setOnClickListener(new ActionClickListener(this, 9));

        // A chart saved earlier shows at once; a new one is drawn once the window has ended.
        new Thread(new SwitchRunnable(this, 19)).start();
        long wait = Math.max(0L, rangeEnd - System.currentTimeMillis());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                int width = previewImage.getWidth() > 0 ? previewImage.getWidth() : getResources().getDisplayMetrics().widthPixels;
                int height = Math.round(220 * getResources().getDisplayMetrics().density);
                new ChartImageSaver(EventChartActivity.this, width, height, getApplicationContext(), 0).run();
            }
        }, wait);

        View clipLoading = findViewById(R.id.clipLoading);
        clipLoading.post(new EventChartLoader(this, clipLoading, 0));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapWebView);
        contentView = mapFragment.getView();
        mapFragment.getMapAsync(new j7.h_2() {
            @Override
            public void a(f4.f_2 readyMap) {
                onMapReady(readyMap);
            }
        });
    }

    @Override
    public void onDestroy() {
        refreshScheduled = false;
        handler.removeCallbacksAndMessages(null);
        if (downloader != null) {
            try {
                downloader.d0();
            } catch (Throwable ignored) {
            }
            downloader = null;
        }
        map = null;
        super.onDestroy();
    }

    private void onMapReady(f4.f_2 readyMap) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        map = readyMap;
        mapLoaded = true;
        // Panning the map keeps the report from scrolling until the camera stops.
        map.setOnCameraMoveStartedListener(new ActionDelegate(this, 0));
        map.setOnCameraIdleListener(new TaggedDelegate(this, 0));
        ArrayList points = loadRoutePoints(rangeStart, Math.min(System.currentTimeMillis(), rangeEnd));
        if (!points.isEmpty()) {
            drawRoute(points);
        }
        if (System.currentTimeMillis() < rangeEnd) {
            refreshScheduled = true;
            handler.postDelayed(new TaskRunnable(this, 0), 1000L);
        }
        // For subscribers the report image is saved once the map has drawn.
        chartView.postDelayed(new EventChartLoader(this, chartView, 1), 1500L);
    }

    /**
     * The route of the window: the distinct valid positions logged between from and to, or the
     * track stored for the event when the log no longer holds them.
     */
    public ArrayList loadRoutePoints(long from, long to) {
        ArrayList points = new ArrayList();
        double lastLatitude = 999.0;
        double lastLongitude = 999.0;
        for (SensorSample sample : SpeedSampleQuery.load(from, to, this)) {
            if (!sample.valid || (sample.latitude == lastLatitude && sample.longitude == lastLongitude)) {
                continue;
            }
            lastLatitude = sample.latitude;
            lastLongitude = sample.longitude;
            points.add(new LatLng(lastLatitude, lastLongitude));
        }
        if (points.isEmpty() && eventId > 0) {
            List<double[]> track = BundleUnwrapper.loadTrack(eventId, eventTimestamp, getApplicationContext());
            for (double[] point : track) {
                points.add(new LatLng(point[0], point[1]));
            }
        }
        return points;
    }

    /** Draws the route as one line; the camera goes to its newest point. */
    public void drawRoute(ArrayList points) {
        if (map == null || points.isEmpty()) {
            return;
        }
        if (routeLine == null) {
            l7.m options = new l7.m();
            options.j(points);
            options.b = 10.0f;
            options.c = 0xFFD32F2F;
            routeLine = map.p(options);
        } else {
            routeLine.d(points);
        }
        LatLng last = (LatLng) points.get(points.size() - 1);
        map.z(ComparisonsKt.m(last, 16.0f));
    }

    /** Scrolls the report so the chart image is at the top. */
    public void scrollToChart() {
        NestedScrollView scrollView = findViewById(R.id.reportScrollView);
        if (scrollView != null && previewImage != null) {
            scrollView.scrollTo(0, previewImage.getTop());
        }
    }

    /**
     * Writes the report image as a one-page PDF into the documents folder and names the file in a
     * toast. The bitmap is only read while this runs.
     */
    public void exportPdf(Bitmap bitmap) {
        PdfDocument document = new PdfDocument();
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create());
        page.getCanvas().drawBitmap(bitmap, 0.0f, 0.0f, null);
        document.finishPage(page);
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (dir == null) {
            dir = new File(getFilesDir(), "reports");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "BlackBox_" + (eventId > 0 ? eventId : eventTimestamp) + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
            runOnUiThread(new DispatchRunnable(27, this, file.getName()));
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(EventChartActivity.this, "Could not save the PDF report", Toast.LENGTH_LONG).show();
                }
            });
        } finally {
            document.close();
        }
    }
}
