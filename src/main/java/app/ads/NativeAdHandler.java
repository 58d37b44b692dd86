/*
 * Contract for an object that drives a native ad's views. It tracks and untracks views together
 * with their asset maps, collects view and click data as JSON, forwards touches and error strings,
 * and follows the host's lifecycle through start, resume, pause, stop and destroy. State is saved
 * to and restored from a Bundle. Content, overlay and video listeners are installed through it,
 * and it can be asked whether it is ready or attached and what its position is.
 */
package app.ads;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.Map;

import org.json.JSONObject;

import app.client.OverlayListener;
import app.client.VideoListener;

public interface NativeAdHandler {
    JSONObject collectClickData(View view, Map map, Map map2, ImageView.ScaleType scaleType);

    JSONObject collectViewData(View view, Map map, Map map2, ImageView.ScaleType scaleType);

    boolean handleBundle(Bundle bundle);

    boolean isAttached();

    boolean isReady();

    void markClickable(View view);

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void reportError(String str);

    void reportTouch(View view, MotionEvent event);

    void restoreState(Bundle bundle);

    void saveState(Bundle bundle);

    void setContentListener(ContentListener contentListener);

    void setOverlayListener(OverlayListener overlayListener);

    void setVideoListener(VideoListener videoListener);

    void trackView(View view, Map map, Map map2, ImageView.ScaleType scaleType);

    void trackViews(View view, View view2, Map map, Map map2, boolean enabled, ImageView.ScaleType scaleType);

    void trackViewsWithIndex(View view, View view2, Map map, Map map2, boolean enabled, ImageView.ScaleType scaleType, int index);

    void trackWithPoints(View view, Map map, Map map2, ViewCoordinates viewCoordinates, ViewCoordinates viewCoordinates2);

    void untrackView(View view);

    int getPosition();
}
