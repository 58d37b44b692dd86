// Stand-in for the Google Maps MapView (outside code): a plain FrameLayout with no renderer. It
// forwards the host's lifecycle calls to its delegate (field a, created on onCreate) and hands
// its one map to ready callbacks on the main looper. The obfuscated letters: b onCreate,
// c onPause, d onResume, a(callback) getMapAsync.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public final lifecycle.MapViewDelegate a = new lifecycle.MapViewDelegate();
    private f4.f_2 map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final f4.f_2 getMap() {
        if (map == null) {
            map = new f4.f_2();
            map.setViewSize(getWidth(), getHeight());
        }
        return map;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (map != null) map.setViewSize(w, h);
    }

    /**
     * Posts the callback to the main looper from any thread, whether or not onCreate has run; the
     * Maps MapView must be called on the main thread and holds callbacks until onCreate has
     * created its delegate.
     */
    public void getMapAsync(final j7.h_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(getMap());
            }
        });
    }

    public void a(j7.h_2 callback) {
        getMapAsync(callback);
    }

    public void onCreate(Bundle savedInstanceState) {
        app.mapdelegate.MapLifecycle delegate = new app.mapdelegate.MapLifecycle();
        Bundle saved = savedInstanceState != null ? savedInstanceState : a.savedState;
        delegate.onCreate(saved);
        a.setDelegate(delegate);
    }

    public void b(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public void onStart() {
        if (a.a != null) a.a.onStart();
    }

    public void onResume() {
        if (a.a != null) a.a.onResume();
    }

    public void d() {
        onResume();
    }

    public void onPause() {
        if (a.a != null) a.a.onPause();
    }

    public void c() {
        onPause();
    }

    public void onStop() {
        if (a.a != null) a.a.onStop();
    }

    public void onDestroy() {
        if (a.a != null) a.a.onDestroy();
    }

    public void onLowMemory() {
        if (a.a != null) a.a.onLowMemory();
    }

    public void onSaveInstanceState(Bundle outState) {
        if (a.a != null) {
            a.a.onSaveInstanceState(outState);
        } else if (a.savedState != null) {
            outState.putAll(a.savedState);
        }
    }
}
