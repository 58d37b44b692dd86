// Stand-in for the Google Maps SupportMapFragment (outside code): a plain view in place of the
// map tiles, and one map object handed to every ready callback on the main thread.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private f4.f_2 map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext()) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                getMap().setViewSize(w, h);
            }
        };
        return view;
    }

    public final f4.f_2 getMap() {
        if (map == null) map = new f4.f_2();
        return map;
    }

    public void getMapAsync(final j7.h_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(getMap());
            }
        });
    }

    /** Obfuscated name of getMapAsync. */
    public void i(j7.h_2 callback) {
        getMapAsync(callback);
    }
}
