/*
 * Draws polygons on a Google map from lists of LatLng vertices and shows the enclosed area in
 * square metres. onCreate sets up window styling, the layout and click listeners, and it loads an
 * ad and starts a countdown timer only when no navigation is active. updatePolygon replaces a
 * keyed polygon through the map's binder interface and prints its spherical area;
 * updateMarkerPosition writes a dragged marker's position into the matching vertex list and calls
 * updatePolygon. Between onPause and onResume the map delegate is held in pausedMapDelegate, and
 * ad requests are limited to one per minute through lastAdRequestTime.
 */
package com.demo.carhudspeedometer.activity;

import app.remote.RuntimeRemoteException;

import app.wrapper.IObjectWrapper;
import app.wrapper.ObjectWrapper;

import app.recording.DecorViewHelper;

import app.ads.AdLoadTask;
import app.ads.AdManager;
import app.ads.Flag;
import app.ads.FlagKeys;
import app.ads.FlagsHolder;
import app.ads.Logger;
import app.ads.ThreadPools;

import app.window.WindowStyler;

import com.demo.carhudspeedometer.R;
import com.facebook.appevents.m;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import app.insets.ApiR30WindowController;
import app.insets.ApiV35WindowController;
import app.insets.ButtonAttrHelper;
import app.insets.LegacyWindowController;
import app.insets.ViewInsetsCompat;

import app.mapdelegate.IMarkerDelegate;
import app.mapdelegate.IPolygonDelegate;
import app.mapdelegate.MapTransactions;
import app.mapdelegate.ParcelUtil;
import app.mapdelegate.PolygonProxy;

import app.mapinternal.IMapControllerDelegate;

import app.theme.ThemeInitializer;

import app.map.MapController;

import app.navigation.MapState;

import app.callbacks.ActivityCountdownTimer;
import app.callbacks.CalculateAreaClickListener;
import app.callbacks.LocationPermissionActivity;
import app.callbacks.MapReadyHandler;
import app.callbacks.NoOpAdListener;

import app.adloader.AdLoader;
import app.adloader.AdLoaderBuilder;
import app.adloader.InterstitialAd;
import app.admob.AdBase;

import app.adcallbacks.NativeAdHandler;

import app.adextras.AdMobExtras;

import app.mapmodel.MapMarker;
import app.mapmodel.PolygonOptions;
import app.mapmodel.PolygonWrapper;

import app.adrequest.AdRequest;
import app.adrequest.AdRequestBuilder;
import app.adrequest.AdRequestConverter;
import app.adrequest.FlagRegistry;

import app.dispatch2.SwitchRunnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

public class CalculateAreaActivity extends LocationPermissionActivity {
    public FrameLayout adFrame;
    public AdBase interstitialAd;
    public AdManager adManager;
    public static final int defaultValue = 0;
    public RelativeLayout bannerLayout;
    public CountDownTimer countDownTimer;
    public View mapView;
    /**
     * Read by updatePolygon as the map controller; it is null from onPause until onResume and
     * after onDestroy.
     */
    public f4.f_2 mapDelegate;
    /**
     * Holds mapDelegate while the activity is paused so that onResume can put it back.
     */
    private f4.f_2 pausedMapDelegate;
    public long startTime = 0L;
    public Animation blinkAnimation;
    public boolean isRunning = false;
    public TextView areaText;
    public ArrayList points;
    public String title;
    public final HashMap markerIds = new HashMap();
    public ImageView actionButton;
    public boolean loaded = false;
    public ArrayList pendingPoints = new ArrayList();
    public final HashMap polygonIds = new HashMap();
    public final HashMap polygonPoints = new HashMap();
    public final HashMap polygons = new HashMap();
    public MapMarker selectedMarker = null;
    /**
     * Epoch milliseconds of the last ad request; the initial 0 lets the first maybeLoadAd call
     * pass the one-minute limit.
     */
    public long lastAdRequestTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapState mapState = MapState.DEFAULT;

        SharedPreferences.Editor edit = this.getSharedPreferences("DigitalSpeedometer", defaultValue).edit();

        int defaultColor = ThemeInitializer.defaultColor;
        ThemeInitializer.apply(this);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewHelper decorViewHelper = new DecorViewHelper(decorView);
        // Picks the window controller for the running API level: 35 and up, 30 to 34, or the
        // legacy one below 30. The same choice is repeated below for the navigation bar.
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new ApiV35WindowController(window, decorViewHelper)
                : sdkInt >= 30 ? new ApiR30WindowController(window, decorViewHelper)
                : new LegacyWindowController(window, decorViewHelper)).setAppearanceLightStatusBars(false);
        Window navigationWindow = getWindow();
        View navigationDecorView = getWindow().getDecorView();
        DecorViewHelper navigationDecorHelper = new DecorViewHelper(navigationDecorView);
        int navigationSdkInt = Build.VERSION.SDK_INT;
        (navigationSdkInt >= 35 ? new ApiV35WindowController(navigationWindow, navigationDecorHelper)
                : navigationSdkInt >= 30 ? new ApiR30WindowController(navigationWindow, navigationDecorHelper)
                : new LegacyWindowController(navigationWindow, navigationDecorHelper)).setAppearanceLightNavigationBars(false);
        // WindowStyler is applied only on API 29 and later.
        if (Build.VERSION.SDK_INT >= 29) {
            WindowStyler.apply(getWindow());
        }

        setContentView(R.layout.activity_distance_speedometer);

        bannerLayout = findViewById(R.id.bannerLayout);

        View rootView = findViewById(R.id.activityRoot);

        m insetsListener = new m(11);

        WeakHashMap viewMap = ViewInsetsCompat.viewMap;
        ButtonAttrHelper.setInsetsListener(rootView, insetsListener);

        adFrame = findViewById(R.id.adLayoutContainer);

        MobileAds.a(this);

        // The ad and the countdown timer start only when no navigation is active; if navigation
        // becomes active later, onResume hides the banner and releases adManager.
        if (DigitalMainActivity.activeNavigationCount < 1) {
            maybeLoadAd();

            countDownTimer = new ActivityCountdownTimer(this, 1).start();
        }

        RelativeLayout layoutLower = findViewById(R.id.layouttotal);

        LinearLayout linearLayoutOverlay = findViewById(R.id.linearout);

        FrameLayout lowerFrameLayout = findViewById(R.id.frameLayoutbottom);

        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);

        areaText = findViewById(R.id.distanceTotal);

        TextView titleText = findViewById(R.id.distanceTitle);

        ProgressBar loader = findViewById(R.id.loader);
        actionButton = findViewById(R.id.actionButton);
        ImageView info = findViewById(R.id.distanceViewInfo);
        // The three listeners are the same class and differ only in the integer passed: 0 here, 1
        // for actionButton and 2 for areaBtnLayout.
        info.setOnClickListener(new CalculateAreaClickListener(this, defaultValue));
        actionButton.setOnClickListener(new CalculateAreaClickListener(this, 1));
        getWindow().addFlags(128);
        SupportMapFragment mapFragment = ((SupportMapFragment) getSupportFragmentManager().A(R.id.mapView));
        mapView = mapFragment.getView();
        ((SupportMapFragment) getSupportFragmentManager().A(R.id.mapView)).i(new MapReadyHandler(this, mapFragment, defaultValue));
        findViewById(R.id.areaBtnLayout).setOnClickListener(new CalculateAreaClickListener(this, 2));
         String language = Locale.getDefault().getLanguage();
                // The hint text is chosen by language code (tr, de, it, fr, es, pt), and any other
                // language gets the English text.
                Toast.makeText(this, language.equals("tr") ? "HARİTA'ya tıklayın" : language.equals("de") ? "Auf die KARTE tippen" : language.equals("it") ? "Tocca la MAPPA" : language.equals("fr") ? "Touchez la CARTE" : language.equals("es") ? "Pulsa el MAPA" : language.equals("pt") ? "Toque no MAPA" : "Click on MAP", defaultValue).show();

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The shared main menu is reused, with its settings item hidden on this screen.
        menu.findItem(R.id.action_settings).setVisible(false);
        return true;
    }

    @Override
    public final void onDestroy() {
        mapDelegate = null;
        if (adManager != null) {
            adManager.release();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        // countDownTimer exists only when onCreate found no active navigation, hence the null
        // check before cancelling.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any other item is consumed without action; only this id finishes the activity.
        if (menuItem.getItemId() != 16908332) {
            return true;
        }
        finish();
        return true;
    }

    @Override
    public final void onPause() {
        // uiResumed is shared with DigitalMainActivity: 0 while paused, 1 after onResume.
        DigitalMainActivity.uiResumed = defaultValue;
        // mapDelegate stays null until onResume, so map calls made while paused find no
        // controller.
        this.pausedMapDelegate = this.mapDelegate;
        this.mapDelegate = null;
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (DigitalMainActivity.activeNavigationCount > 0) {
            this.bannerLayout.setVisibility(View.GONE);
            try {
                AdManager adManager = this.adManager;
                // A failing release is swallowed so that onResume always goes on to restore state
                // and call the superclass.
                if (adManager != null) {
                    adManager.release();
                }
            } catch (Exception unused) {
            }
        }
        DigitalMainActivity.uiResumed = 1;
        // The parked delegate is restored only if nothing assigned a new one while the activity
        // was paused.
        if (this.mapDelegate == null) {
            this.mapDelegate = this.pausedMapDelegate;
        }
        super.onResume();
    }

    /**
     * Replaces the polygon stored under str with one built from list, a List of LatLng vertices in
     * drawing order. With an empty list no new polygon is drawn, the area text is cleared and the
     * entry in polygons is left as it was.
     */
    public final void updatePolygon(String str, List list) {
        HashMap map = this.polygons;
        PolygonWrapper polygonWrapper = (PolygonWrapper) map.get(str);
        if (polygonWrapper != null) {
            // The existing polygon's delegate gets transaction 1 before any replacement is added.
            // A RemoteException is rethrown as the unchecked RuntimeRemoteException, as elsewhere
            // in this method.
            try {
                PolygonProxy polygonProxy = (PolygonProxy) polygonWrapper.delegate;
                Parcel parcelObtainParcel = polygonProxy.obtainParcel();
                polygonProxy.transactVoid(parcelObtainParcel, 1);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        if (list.size() > 0) {
            PolygonOptions polygonOptions = new PolygonOptions();
            // Translucent blue fill (alpha 60 of 255) with a red stroke at alpha 100 and width 5.
            polygonOptions.fillColor = Color.argb(60, 0, 0, 255);
            polygonOptions.strokeColor = Color.argb(100, 255, 0, 0);
            polygonOptions.strokeWidth = 5;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                polygonOptions.points.add((LatLng) it.next());
            }
            MapController mapController = this.mapDelegate;
            try {
                IMapControllerDelegate iMapControllerDelegate = (IMapControllerDelegate) mapController.delegate;
                Parcel parcelObtainParcel2 = iMapControllerDelegate.obtainParcel();
                ParcelUtil.writeOptions(parcelObtainParcel2, polygonOptions);
                // Transaction 10 on the map controller takes the written options and returns the
                // binder of the new polygon.
                Parcel parcelTransactForResult = iMapControllerDelegate.transactForResult(parcelObtainParcel2, 10);
                IBinder strongBinder = parcelTransactForResult.readStrongBinder();
                int i = MapTransactions.POLYGON_TRANSACTION;
                IPolygonDelegate polygonDelegate = null;
                // A same-process binder yields its local IPolygonDelegate, and any other binder is
                // wrapped in a PolygonProxy. A null binder leaves polygonDelegate null, and the
                // wrapper is still stored.
                if (strongBinder != null) {
                    IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
                    if (iInterfaceQueryLocalInterface instanceof IPolygonDelegate) {
                        polygonDelegate = (IPolygonDelegate) iInterfaceQueryLocalInterface;
                    } else {
                        polygonDelegate = new PolygonProxy(strongBinder, "com.google.android.gms.maps.model.internal.IPolygonDelegate", 5);
                    }
                }
                parcelTransactForResult.recycle();
                PolygonWrapper newPolygon = new PolygonWrapper(polygonDelegate);
                // Overwrites the old wrapper under the same key, so the next call sends its
                // transaction to this new polygon.
                map.put(str, newPolygon);
                TextView textView = this.areaText;
                StringBuilder sb = new StringBuilder();
                sb.append(getString(R.string.area));
                sb.append(" ");
                // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale;
                // for example, 1234.5 prints as 1234.50.
                Locale locale = Locale.ENGLISH;
                double area = 0.0d;
                double total = 0.0d;
                int size = list.size();
                // signed spherical polygon area, Earth's mean radius in metres
                if (size >= 3) {
                    // The walk starts at the edge from the last vertex to the first, so the
                    // closing edge is counted. Each edge adds 2·atan2(sin Δλ·t1·t2, cos Δλ·t1·t2 +
                    // 1) with t = tan((π/2 − latitude)/2), which gives an area on the unit sphere
                    // before scaling by the radius squared.
                    LatLng last = (LatLng) list.get(size - 1);
                    double prevTan = Math.tan((1.5707963267948966d - Math.toRadians(last.latitude)) / 2.0d);
                    double prevLng = Math.toRadians(last.longitude);
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        LatLng latLng = (LatLng) it2.next();
                        double tan = Math.tan((1.5707963267948966d - Math.toRadians(latLng.latitude)) / 2.0d);
                        double lng = Math.toRadians(latLng.longitude);
                        double deltaLng = lng - prevLng;
                        double product = prevTan * tan;
                        total += Math.atan2(Math.sin(deltaLng) * product, Math.cos(deltaLng) * product + 1.0d) * 2.0d;
                        prevTan = tan;
                        prevLng = lng;
                    }
                    total = total * 6371009.0d * 6371009.0d;
                }
                // The sign of total follows the winding direction of the vertices, so its absolute
                // value is displayed.
                area = Math.abs(total);
                sb.append(String.format(locale, "%.2f", Double.valueOf(area)));
                sb.append(getString(R.string.square_meters));
                textView.setText(sb.toString());
            } catch (RemoteException e2) {
                throw new RuntimeRemoteException(e2);
            }
        } else {
            this.areaText.setText("");
        }
    }

    /**
     * Requests a native ad when unitIndexT is positive, at most once per 60 seconds. The request
     * runs on a background pool when both ad flags allow it, and on the calling thread otherwise.
     */
    public final void maybeLoadAd() {
        boolean removeAds = DigitalMainActivity.premiumLevel > 0 && DigitalMainActivity.unitIndexT > 0;
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        boolean isTestDay = hour < 6 && hour >= 6;
        // When isTestDay and removeAds both hold, no request is made: a SwitchRunnable is queued
        // on adFrame's thread if interstitialAd is still null, and the method returns.
        if (isTestDay & removeAds) {
            if (interstitialAd == null) {
                adFrame.post(new SwitchRunnable(this, 18));
            }
            return;
        }
        long currentTime = System.currentTimeMillis();
        // The timestamp is stored before the request is made, so a failed load still blocks
        // retries for a minute. Example: calls at 0 s, 30 s and 61 s give a request, nothing, and
        // a second request.
        if (currentTime - lastAdRequestTime < 60000) return;
        lastAdRequestTime = currentTime;
        if (DigitalMainActivity.unitIndexT > 0) {
            // AdMobExtras builds the network extras, which the request carries under
            // AdMobAdapter's class name.
            Bundle networkExtras = AdMobExtras.buildExtras(1, "npa");
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            adRequestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            adRequestBuilder.extras.putBundle(AdMobAdapter.class.getName(), networkExtras);
            // The class comparison is always true, so the test device is removed exactly when the
            // extras hold _emulatorLiveAds set to true.
            if (AdMobAdapter.class.equals(AdMobAdapter.class) && networkExtras.getBoolean("_emulatorLiveAds")) {
                adRequestBuilder.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilder(this, "ca-app-pub-0000000000000000/0000000000");
            adLoaderBuilder.setNativeAdListener(new NativeAdHandler(this, 9));
            adLoaderBuilder.setAdListener(new NoOpAdListener(0));
            AdLoader adLoader = adLoaderBuilder.build();
            Context context = adLoader.context;
            FlagKeys.initialize(context);
            // Background loading needs both the loadGate flag and the backgroundLoading flag; the
            // return then skips the direct load below.
            if ((Boolean) FlagsHolder.loadGate.get()) {
                Flag flag = FlagKeys.backgroundLoading;
                if ((Boolean) FlagRegistry.instance.store.get(flag)) {
                    ThreadPools.background.execute(new AdLoadTask(14, adLoader, adRequest));
                    return;
                }
            }
            // Direct load on the calling thread; a RemoteException is logged instead of being
            // thrown to the caller.
            try {
                adLoader.loaderDelegate.loadAd(AdRequestConverter.convert(context, adRequest));
            } catch (RemoteException e2) {
                Logger.error("Failed to load ad.", e2);
            }
        }
    }

    /**
     * Applies a dragged marker's position to its polygon. markerIds maps the marker's id to its
     * polygon's key (the id of the polygon's first marker, for example "m3"), the key under which
     * polygonPoints holds the vertices and polygons the drawn polygon.
     */
    public final void updateMarkerPosition(MapMarker marker) {
        // Markers that have no polygon key are ignored.
        String str = (String) this.markerIds.get(marker.getId());
        if (str == null) {
            return;
        }
        // The key must be 'm' followed by an integer: 'm3' parses to 3, while 'mx' ends the method
        // at the parse. The parsed number serves only as this check.
        if (str.startsWith("m")) {
            str = str.substring(str.startsWith("m") ? 1 : 0);
        }
        int i;
        try {
            i = Integer.parseInt(str);
        } catch (Exception e3) {
            return;
        }
        // The vertex list is looked up with the unstripped key, the same key later passed to
        // updatePolygon.
        List list = (List) this.polygonPoints.get(this.markerIds.get(marker.getId()));
        if (list == null || list.isEmpty()) {
            return;
        }
        Object objectUnwrap;
        try {
            IMarkerDelegate iMarkerDelegate = (IMarkerDelegate) marker.delegate;
            Parcel parcelObtainParcel = iMarkerDelegate.obtainParcel();
            // Transaction 30 on the marker delegate returns an object wrapper; its unwrapped
            // value, if it is a LatLng, is searched for among the vertices.
            Parcel parcelTransactForResult = iMarkerDelegate.transactForResult(parcelObtainParcel, 30);
            IObjectWrapper strongInterface = ObjectWrapper.asInterface(parcelTransactForResult.readStrongBinder());
            parcelTransactForResult.recycle();
            objectUnwrap = ObjectWrapper.unwrap(strongInterface);
        } catch (RemoteException e2) {
            throw new RuntimeRemoteException(e2);
        }
        Object obj = objectUnwrap;
        if (!(obj instanceof LatLng)) {
            // Reapply the marker's current position
            marker.setPosition(marker.getPosition());
            return;
        }
        LatLng newPos = (LatLng) obj;

        // indexOf relies on LatLng equality, so only a vertex with exactly these coordinates
        // matches. If the same coordinates appear twice, the first occurrence is replaced.
        int index = list.indexOf(newPos);

        if (index >= 0 && index < list.size()) {
            // Writes the marker's current position into the vertex slot, then redraws so the
            // polygon and the area text follow the drag.
            list.set(index, marker.getPosition());
            marker.setPosition(marker.getPosition());
            updatePolygon((String) this.markerIds.get(marker.getId()), list);

        } else {

            marker.setPosition(marker.getPosition());
        }
    }
}
