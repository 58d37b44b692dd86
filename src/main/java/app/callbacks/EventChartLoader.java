/*
 * Runs one of two jobs on EventChartActivity, chosen by variant. Variant 0 looks for files in the
 * event's folder that pass an ExtensionFilter. It shows the status text when there are none;
 * otherwise it builds a new player over the sorted files, starts it, and then hides the given view
 * in every case. Any other variant waits until the view is laid out and the activity is neither
 * following nor paused. It then marks the activity paused and, while navigation is active, passes
 * an EventChartCaptureCallback over the timeline content and chart container to map.T.
 */
package app.callbacks;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.EventChartActivity;

import files.ExtensionFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public final class EventChartLoader implements Runnable {
    public final int variant;
    public final EventChartActivity activity;
    public final View view;

    public EventChartLoader(EventChartActivity eventChartActivity, View view, int variant) {
        this.variant = variant;
        this.activity = eventChartActivity;
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        EventChartActivity eventChartActivity = this.activity;
        switch (this.variant) {
            case 0:
                // Both views are needed to show either outcome; without them the lookup is
                // skipped, but the view is still hidden below.
                if (eventChartActivity.statusText != null && eventChartActivity.playerView != null) {
                    // The id folder is searched only when eventId is positive; listFiles gives
                    // null when the folder is missing.
                    File[] eventFiles = eventChartActivity.eventId > 0 ? new File(eventChartActivity.getFilesDir(), "events/" + eventChartActivity.eventId).listFiles(new ExtensionFilter(5)) : null;
                    // Falls back to the folder named by the timestamp, with a different filter,
                    // when the id folder gave nothing.
                    if ((eventFiles == null || eventFiles.length == 0) && eventChartActivity.eventTimestamp > 0) {
                        File[] timestampFiles = new File(eventChartActivity.getFilesDir(), "events/" + eventChartActivity.eventTimestamp).listFiles(new ExtensionFilter(6));
                        if (timestampFiles != null && timestampFiles.length > 0) {
                            eventFiles = timestampFiles;
                        }
                    }
                    if (eventFiles == null || eventFiles.length == 0) {
                        eventChartActivity.statusText.setVisibility(View.VISIBLE);
                        eventChartActivity.playerView.setVisibility(View.GONE);
                    } else {
                        // Files play in the order set by ValueMapper(0), not the order listFiles
                        // returned.
                        Arrays.sort(eventFiles, Comparator.comparing(new ValueMapper(0)));
                        // Any previous player is sent d0 before being replaced; errors from it are
                        // ignored so that a new one is still built.
                        a2.x_2 downloader = eventChartActivity.downloader;
                        if (downloader != null) {
                            try {
                                downloader.d0();
                            } catch (Throwable unused) {
                            }
                        }
                        a2.k_2 playerBuilder = new a2.k_2(eventChartActivity, new a2.b_2(eventChartActivity, 1), new a2.b_2(eventChartActivity, 3));
                        // A builder may only build one player
                        V1.i_2.l(!playerBuilder.v);
                        playerBuilder.v = true;
                        // The new player is stored on the activity before it is attached, so the
                        // calls below reach it through downloader.
                        a2.x_2 player = eventChartActivity.downloader = new a2.x_2(playerBuilder);
                        eventChartActivity.playerView.setPlayer(player);
                        ArrayList mediaItems = new ArrayList<>();
                        // One media item is created per file, in the sorted order.
                        for (File file : eventFiles) {
                            mediaItems.add(S1.I_2.b(Uri.fromFile(file)));
                        }
                        eventChartActivity.downloader.C(mediaItems);
                        eventChartActivity.downloader.c0();
                        // Start playback
                        a2.x_2 startedPlayer = eventChartActivity.downloader;
                        startedPlayer.p0();
                        // The result of C.c is passed on to m0 with a second argument of 2 when it
                        // is -1 and 1 otherwise, e.g. -1 gives m0(-1, 2, true).
                        int focusResult = startedPlayer.C.c(startedPlayer.V(), true);
                        startedPlayer.m0(focusResult, focusResult == -1 ? 2 : 1, true);
                        eventChartActivity.statusText.setVisibility(View.GONE);
                        eventChartActivity.playerView.setVisibility(View.VISIBLE);
                        View buttonLayout = eventChartActivity.buttonLayout;
                        if (buttonLayout != null) {
                            // INVISIBLE keeps the button layout's space, unlike the GONE used for
                            // the status text.
                            buttonLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                view.setVisibility(View.GONE);
                return;
            default:
                // A zero width or height means the view is not laid out yet, so nothing runs and
                // paused stays false for a later try.
                if (!eventChartActivity.autoFollow && !eventChartActivity.paused && eventChartActivity.map != null && view.getWidth() > 0 && view.getHeight() > 0) {
                    // paused is set before the navigation check, so later runs return early even
                    // when no capture was started.
                    eventChartActivity.paused = true;
                    if (DigitalMainActivity.activeNavigationCount > 0 && eventChartActivity.map != null) {
                        ViewGroup nestedScrollView = (NestedScrollView) eventChartActivity.findViewById(R.id.timelineScroll);
                        // The capture needs the scroll view's first child; without it the method
                        // returns with paused already true.
                        if (nestedScrollView == null || nestedScrollView.getChildCount() == 0) {
                            return;
                        }
                        eventChartActivity.map.T(new EventChartCaptureCallback(eventChartActivity, nestedScrollView.getChildAt(0), eventChartActivity.findViewById(R.id.chartContainer), 0));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
