package com.demo.carhudspeedometer.activity;

import ads.AdManager;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;

import app.callbacks.BatteryDialogClickListener;
import app.callbacks.DashboardTimer;
import app.callbacks.DigitalDialogDismissListener;
import app.callbacks.DismissListener;
import app.callbacks.LocationPermissionActivity;
import callbacks.RouteInfo;
import app.callbacks.WebSessionHelper;

import app.car.GuidanceInfo;
import app.car.TrafficInfo;
import car.TrafficSegment;

import com.demo.carhudspeedometer.R;
import com.facebook.appevents.m;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.StyleSpan;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

import layers.LayerBuilder;

import app.navigation.MapState;

public class DigitalMainActivity extends LocationPermissionActivity {
    public static volatile int digitalModeActive;
    public MapState alertState;

    public boolean flagEnabled;
    public FrameLayout frameContainer;

    public boolean dialogDismissed;
    public boolean alertsActive = false;
    public int counter;

    /**
     * RouteInfo entries, one per alternative route. The index into this list is the route index
     * used by selectedRouteIndex and by the polyline tags.
     */
    public final ArrayList alerts;

    public static int activeNavigationCount;
    public boolean isNavigating = false;



    public final m eventLogger = new m(22);
    /**
     * The base-line polyline of each drawn route, rebuilt on every redraw.
     */
    public final ArrayList routePolylines;
    public AdManager adController;
    public Animation fadeAnimation;
    public RelativeLayout overlayLayout;


    public static int currentRouteIndex;
    public static Float lastFloatValue;
    public Location lastLocation;

    public DashboardTimer mapHelper;
    public LatLng currentLatLng;
    public Location previousLocation;

    public static float currentSpeedValue;
    public int selectedRouteIndex;

    public static volatile int colorIndex, secondaryColorIndex, blinkPhase;

    public static ImageView destinationIcon;


    // Variáveis para armazenar rota escolhida
    public LatLng destinationLatLng = null;
    public String destinationName = null;


    public static TextView accuracyValue;
    public ImageView iconView;
    /**
     * TrafficInfo entries indexed in parallel with alerts. Only the entry at selectedRouteIndex is
     * read.
     */
    public final ArrayList markerList = new ArrayList();
    public static CountDownTimer countdownTimer;
    public TextView detailText;
    public static TextView speedText;
    public AlertDialog alertDialog;
    public ValueAnimator valueAnimator;
    public MediaPlayer mediaPlayer;
    public MapView mapView;
    public GoogleMap googleMap;
    public float lastSpeed = 0.0F;
    public long lastUpdateTime = 0L;
    public long lastEventTime = 0L;
    public PowerManager.WakeLock screenWakeLock;
    public PowerManager.WakeLock dimWakeLock;
    public PowerManager.WakeLock brightWakeLock;
    public PowerManager.WakeLock partialWakeLock;
    public PowerManager.WakeLock fullWakeLock;
    public PowerManager.WakeLock proximityWakeLock;
    public PowerManager.WakeLock cpuWakeLock;
    public PowerManager.WakeLock navigationWakeLock;

    public final void showActivationDialog() {
        // The flag is reset on every call. It ends up true only when the dialog is deferred
        // because the activity is not yet resumed.
        dialogDismissed = false;

        if (isFinishing()
                || isDestroyed()
                || GuidanceInfo.premiumUnlocked
                || isNavigating
                || activeNavigationCount > 0
                || hasOwnSubscription(getApplicationContext())
                || WebSessionHelper.isPremium(getApplicationContext())) return;

        // Defer the dialog until the activity is resumed
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            dialogDismissed = true;
            return;
        }

        // This prevents a second copy of the dialog while one is already on screen.
        if (alertDialog != null && alertDialog.isShowing()) return;

        String title;
        String subtitle;
        String trial;

        switch (Locale.getDefault().getLanguage()) {
            case "pt":
                title    = "Boas-vindas";
                subtitle = "Ativar a versão Premium";
                trial    = Locale.getDefault().getCountry().equalsIgnoreCase("BR")
                        ? "Versão de teste gratuita"
                        : "Versão de avaliação gratuita";
                break;

            case "es":
                title    = "Te damos la bienvenida";
                subtitle = "Activar la versión Premium";
                trial    = "Versión de prueba gratuita";
                break;

            case "de":
                title    = "Herzlich willkommen";
                subtitle = "Premium-Version aktivieren";
                trial    = "Kostenlose Testversion";
                break;

            case "fr":
                title    = "Bienvenue";
                subtitle = "Activer la version Premium";
                trial    = "Version d’essai gratuite";
                break;

            case "it":
                title    = "Benvenuto";
                subtitle = "Attiva la versione Premium";
                trial    = "Versione di prova gratuita";
                break;

            case "tr":
                title    = "Hoş geldiniz";
                subtitle = "Premium Sürüm Etkinleştirme";
                trial    = "Ücretsiz Deneme Sürümü";
                break;

            case "en":
            default:
                title    = "Welcome";
                subtitle = "Activate Premium";
                trial    = "Free Trial";
                break;
        }

        Typeface montserratBold = ResourcesCompat.getFont(this, R.font.montserrat_bold);

        // If the font resource fails to load, the platform default typeface is used, so the
        // setTypeface calls never receive null.
        if (montserratBold == null) {
            montserratBold = Typeface.DEFAULT;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dpToPx(20), dpToPx(22), dpToPx(20), dpToPx(22));

        GradientDrawable rootBg = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFF13243B, 0xFF080F1A}
        );
        rootBg.setCornerRadius(dpToPx(24));
        rootBg.setStroke(dpToPx(1), 0xFF29466A);
        root.setBackground(rootBg);

        TextView leftBadge = new TextView(this);
        leftBadge.setText("✓");
        leftBadge.setTextColor(0xFF60A5FA);
        leftBadge.setTextSize(30);
        leftBadge.setGravity(Gravity.CENTER);
        leftBadge.setTypeface(montserratBold, Typeface.BOLD);

        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(0xFF142E50);
        badgeBg.setCornerRadius(dpToPx(18));
        badgeBg.setStroke(dpToPx(1), 0xFF365D8B);

        leftBadge.setBackground(badgeBg);

        LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(
                dpToPx(56),
                dpToPx(56)
        );
        badgeParams.bottomMargin = dpToPx(14);
        root.addView(leftBadge, badgeParams);

        TextView heroTitle = new TextView(this);
        heroTitle.setText("Acme HUD PRO");
        heroTitle.setTextColor(0xFFF5F7FA);
        heroTitle.setTextSize(23);
        heroTitle.setTypeface(montserratBold, Typeface.BOLD);
        heroTitle.setGravity(Gravity.CENTER);
        root.addView(heroTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        TextView welcome = new TextView(this);
        welcome.setText(title);
        welcome.setTextColor(0xFFA8C8ED);
        welcome.setTextSize(18);
        welcome.setTypeface(montserratBold);
        welcome.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams welcomeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        welcomeParams.topMargin = dpToPx(5);
        welcomeParams.bottomMargin = dpToPx(26);

        root.addView(welcome, welcomeParams);

        Button activateBtn = new Button(this);
        activateBtn.setText("✓   " + subtitle);
        activateBtn.setAllCaps(false);
        activateBtn.setTextColor(Color.WHITE);
        activateBtn.setTextSize(15);
        activateBtn.setTypeface(montserratBold, Typeface.BOLD);
        activateBtn.setGravity(Gravity.CENTER);
        activateBtn.setMinHeight(dpToPx(56));
        activateBtn.setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
        activateBtn.setBackgroundTintList(null);

        GradientDrawable activateBg = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xFF2196F3, 0xFF1565C0}
        );
        activateBg.setCornerRadius(dpToPx(14));
        activateBg.setStroke(dpToPx(1), 0xFF64B5F6);

        activateBtn.setBackground(new RippleDrawable(
                ColorStateList.valueOf(0x33FFFFFF),
                activateBg,
                null
        ));

        LinearLayout.LayoutParams activateParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        activateParams.bottomMargin = dpToPx(12);
        root.addView(activateBtn, activateParams);

        Button trialBtn = new Button(this);
        trialBtn.setText("▷   " + trial);
        trialBtn.setAllCaps(false);
        trialBtn.setTextColor(0xFFD9EAFF);
        trialBtn.setTextSize(15);
        trialBtn.setTypeface(montserratBold, Typeface.BOLD);
        trialBtn.setGravity(Gravity.CENTER);
        trialBtn.setMinHeight(dpToPx(56));
        trialBtn.setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
        trialBtn.setBackgroundTintList(null);

        GradientDrawable trialBg = new GradientDrawable();
        trialBg.setColor(0xFF142943);
        trialBg.setCornerRadius(dpToPx(14));
        trialBg.setStroke(dpToPx(1), 0xFF365D8B);

        trialBtn.setBackground(new RippleDrawable(
                ColorStateList.valueOf(0x2260A5FA),
                trialBg,
                null
        ));

        root.addView(trialBtn, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        ScrollView scroll = new ScrollView(this);
        scroll.setVerticalScrollBarEnabled(false);
        scroll.addView(root);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(scroll)
                .setCancelable(true)
                .create();

        this.alertDialog = dialog;
        // Back can still cancel the dialog, but a tap outside it cannot.
        dialog.setCanceledOnTouchOutside(false);

        activateBtn.setOnClickListener(new BatteryDialogClickListener(this, dialog, 1));

        trialBtn.setOnClickListener(new DismissListener(dialog, 1));

        // The dismiss listener is set before show(), so every way of closing the dialog goes
        // through it.
        dialog.setOnDismissListener(new DigitalDialogDismissListener(this, dialog));

        dialog.show();
        // Resizing runs after show(), because the dialog window is only laid out once it is shown.
        resizeActivationDialog();
    }

    // ------------------------------------------------------------
// ESTILIZA OS QUADRADOS EM DP
// ------------------------------------------------------------
    public final void styleSegmentLayout(int layoutId) {
        LinearLayout segment = findViewById(layoutId);
        attachViewListener(segment);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) segment.getLayoutParams();
        // A zero width with weight 1 splits the row equally among sibling segments. The layout
        // assumes a LinearLayout parent whose first child is a row holding an icon and then the
        // indicators.
        lp.width = 0;
        lp.height = dpToPx(86);
        lp.weight = 1f;
        segment.setLayoutParams(lp);

        setViewMarginsDp(segment, 3, 2);

        LinearLayout contentRow = (LinearLayout) segment.getChildAt(0);
        attachViewListener(contentRow);
        contentRow.setPadding(dpToPx(7), dpToPx(5), dpToPx(7), dpToPx(5));

        View icon = contentRow.getChildAt(0);
        View indicators = contentRow.getChildAt(1);

        setViewMarginsDp(icon, 0, 2);
        setViewMarginsDp(indicators, 0, 0);

        if (indicators instanceof ViewGroup) {
            ViewGroup indicatorGroup = (ViewGroup) indicators;
            for (int i = 0; i < indicatorGroup.getChildCount(); i++) {
                View bar = indicatorGroup.getChildAt(i);
                attachViewListener(bar);

                ViewGroup.LayoutParams barLp = bar.getLayoutParams();
                // Each indicator child is forced to a square of 23 dp.
                barLp.width = dpToPx(23);
                barLp.height = dpToPx(23);
                bar.setLayoutParams(barLp);
            }
        }
    }

    public final void setViewHeightDp(int heightDp, View v) {
        attachViewListener(v);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = dpToPx(heightDp);
        v.setLayoutParams(lp);
    }

    public final void setViewMarginsDp(View v, int leftRight, int topBottom) {
        attachViewListener(v);
        // The cast requires a LinearLayout parent; any other parent throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
        lp.setMargins(
                dpToPx(leftRight),
                dpToPx(topBottom),
                dpToPx(leftRight),
                dpToPx(topBottom)
        );
        // The relative start and end margins are set as well, so that in right-to-left layouts
        // they do not override the left and right values.
        lp.setMarginStart(dpToPx(leftRight));
        lp.setMarginEnd(dpToPx(leftRight));
        v.setLayoutParams(lp);
    }

    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // The fraction is truncated, not rounded. For example, 23 dp at density 2.625 gives
        // 60.375, which becomes 60 px.
        return (int) (dp * density);
    }

    public final int dpToPxScaled(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // This computes exactly the same value as dpToPx.
        return (int) (dp * density);
    }

    public final void redrawRouteOverlay() {
        // Without a map or at least one route there is nothing to draw, and the previous overlay
        // stays as it is.
        if (googleMap == null || alerts.isEmpty()) return;

        // clear() removes every marker and polyline, so the tracked polyline list is emptied too,
        // keeping it in step with the map.
        googleMap.clear();
        routePolylines.clear();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasPoint = false;

        LatLng start = null;
        // The start marker prefers the latest location, falls back to the previous one, and is
        // omitted when neither is known.
        if (lastLocation != null) {
            start = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        } else if (previousLocation != null) {
            start = new LatLng(previousLocation.getLatitude(), previousLocation.getLongitude());
        }

        // The chosen destination takes priority over alertState's position. When destinationLatLng
        // is null, alertState must be set, or this line throws.
        LatLng endPos = destinationLatLng != null ? destinationLatLng : alertState.position;
        // A destination name that is null or only whitespace falls back to alertState.title. If
        // both are null, the marker is labelled "Destination".
        String endLabel = (destinationName != null && !destinationName.trim().isEmpty())
                ? destinationName
                : alertState.title;

        if (start != null) {
            googleMap.addMarker(new MarkerOptions()
                    .position(start)
                    .title("Start"));
            builder.include(start);
            hasPoint = true;
        }

        if (endPos != null) {
            googleMap.addMarker(new MarkerOptions()
                    .position(endPos)
                    .title(endLabel != null ? endLabel : "Destination"));
            builder.include(endPos);
            hasPoint = true;
        }

        for (int i = 0; i < alerts.size(); i++) {
            RouteInfo rota = (RouteInfo) alerts.get(i);
            // Traffic is drawn only for the selected route. markerList is indexed like alerts but
            // may be shorter, so the bounds check keeps the lookup in range.
            TrafficInfo trafficInfo =
                    i == selectedRouteIndex && i < markerList.size()
                            ? (TrafficInfo) markerList.get(i)
                            : null;

            // A polyline needs at least two points. Such routes are skipped before they can add to
            // the camera bounds.
            if (rota == null || rota.points == null || rota.points.size() < 2) continue;

            for (Object point : rota.points) {
                builder.include((LatLng) point);
                hasPoint = true;
            }

            // -----------------------------
            // BORDA PRETA
            // -----------------------------
            PolylineOptions border = new PolylineOptions()
                    .addAll(rota.points)
                    .width(i == selectedRouteIndex ? 22f : 16f)
                    .color(Color.argb(140, 0, 0, 0))
                    .zIndex(i == selectedRouteIndex ? 1.0f : 0.0f);

            googleMap.addPolyline(border);

            // -----------------------------
            // ROTA BASE
            // -----------------------------
            PolylineOptions line = new PolylineOptions()
                    .addAll(rota.points)
                    .geodesic(true)
                    .width(i == selectedRouteIndex ? 14f : 10f)
                    .color(
                            i == selectedRouteIndex
                                    ? Color.parseColor("#2D9CFF")
                                    : (trafficInfo != null
                                    ? Color.parseColor("#7F8C8D")
                                    : Color.parseColor("#7F8C8D"))
                    )
                    .jointType(2)
                    .zIndex(i == selectedRouteIndex ? 3.0f : 2.0f);

            Polyline mapLine = googleMap.addPolyline(line);
            // The tag stores the route index, so a drawn polyline can be mapped back to its entry
            // in alerts.
            mapLine.setTag(i);
            routePolylines.add(mapLine);

            if (trafficInfo == null
                    || trafficInfo.points == null
                    || trafficInfo.points.size() <= 1) continue;

            // -----------------------------
            // CAMADA DE TRÁFEGO
            // -----------------------------
            ArrayList trafficColorSegments = new ArrayList();
            // A traffic overlay requires at least two points and at least one segment. Otherwise
            // no spans are built and the route is skipped below.
            boolean hasValidSegments = trafficInfo.points.size() >= 2
                    && trafficInfo.segments != null
                    && !trafficInfo.segments.isEmpty();

            if (hasValidSegments) {
                int yellow = Color.rgb(251, 140, 0);
                int red = Color.rgb(229, 57, 53);

                // Spans are measured in segments between points, not in points. For example, 6
                // points give 5 segments, so maxSegIndex is 5 and every span length is a segment
                // count.
                int maxSegIndex = trafficInfo.points.size() - 1;
                int cursor = 0;

                for (Object item : trafficInfo.segments) {
                    TrafficSegment segment = (TrafficSegment) item;
                    if (segment == null) continue;

                    // Out-of-range indices are clamped to the polyline. Empty or inverted ranges
                    // are dropped by the next check.
                    int segmentStart = Math.max(0, segment.start);
                    int segmentEnd = Math.min(maxSegIndex, segment.end);

                    if (segmentEnd <= segmentStart) continue;

                    // Any gap before this segment is filled with a transparent span, so later
                    // spans line up with their own points. For example, with cursor 0 and a
                    // segment from 1 to 3 of type TRAFFIC_JAM, this gives transparent 1 and then
                    // red 2.
                    if (segmentStart > cursor) {
                        trafficColorSegments.add(new StyleSpan(Color.TRANSPARENT, segmentStart - cursor));
                    }

                    int trafficColor;
                    if ("TRAFFIC_JAM".equals(segment.type)) {
                        trafficColor = red;
                    } else if ("SLOW".equals(segment.type)) {
                        trafficColor = yellow;
                    } else {
                        // Segment types other than TRAFFIC_JAM and SLOW still take up their
                        // length, but as transparent spans.
                        trafficColor = Color.TRANSPARENT;
                    }

                    trafficColorSegments.add(new StyleSpan(trafficColor, segmentEnd - segmentStart));
                    // The cursor never moves backwards, so the trailing fill below is computed
                    // from the furthest segment end seen.
                    cursor = Math.max(cursor, segmentEnd);
                }

                // The uncovered tail is padded with a transparent span. In the example above, with
                // the cursor at 3 and maxSegIndex 5, this adds transparent 2.
                if (cursor < maxSegIndex) {
                    trafficColorSegments.add(new StyleSpan(Color.TRANSPARENT, maxSegIndex - cursor));
                }
            }

            if (trafficColorSegments.isEmpty()) continue;

            boolean selectedRoute = (i == selectedRouteIndex);

            PolylineOptions trafficOverlay = LayerBuilder.create(trafficInfo.points)
                    .width(selectedRoute ? 18f : 12f)
                    .color(Color.TRANSPARENT)
                    .jointType(2)
                    .zIndex(selectedRoute ? 4.0f : 2.5f)
                    .geodesic(false);

            trafficOverlay.addAllSpans(trafficColorSegments);
            googleMap.addPolyline(trafficOverlay);
        }

        updateRouteInfo();

        // LatLngBounds.Builder.build throws when nothing was included, and hasPoint prevents that
        // call. Any other failure while moving the camera is ignored.
        if (hasPoint) {
            try {
                // Less padding is used around the route bounds while alerts are active.
                int padding = alertsActive ? dpToPx(24) : dpToPx(50);
                googleMap.moveCamera(ComparisonsKt.l(builder.build(), padding));
            } catch (Exception ignored) {
            }
        }
    }

    public final void handleDestinationExtras(Intent intent) {
        if (intent == null) return;
        if (!intent.hasExtra("extra_dest_lat") || !intent.hasExtra("extra_dest_lng")) return;

        double lat = intent.getDoubleExtra("extra_dest_lat", 0.0);
        double lng = intent.getDoubleExtra("extra_dest_lng", 0.0);
        String name = intent.getStringExtra("extra_dest_name");

        // The extras are removed once read, so a later pass over the same intent does not reopen
        // this destination. The 0.0 defaults are never used because hasExtra was checked first.
        intent.removeExtra("extra_dest_lat");
        intent.removeExtra("extra_dest_lng");
        intent.removeExtra("extra_dest_name");

        showSharedLocation(new LatLng(lat, lng), name);
    }

    public final void handleGeoIntent(Intent intent) {
        if (intent == null) return;
        if (!Intent.ACTION_VIEW.equals(intent.getAction())) return;

        Uri uri = intent.getData();
        if (uri == null) return;
        if (!"geo".equalsIgnoreCase(uri.getScheme())) return;

        Log.d("ACME_GEO", "incoming=" + uri);

        try {
            String q = parseGeoQuery(uri);

            String spec = null;
            try {
                String sspEnc = uri.getEncodedSchemeSpecificPart();
                if (sspEnc != null) {
                    // The query is cut off before decoding, so an encoded '?' inside the location
                    // text is not taken as the separator.
                    int qm = sspEnc.indexOf('?');
                    if (qm >= 0) sspEnc = sspEnc.substring(0, qm);
                    spec = Uri.decode(sspEnc);
                }
            } catch (Throwable ignored) {
                // ignorado propositalmente
            }

            LatLng qLatLng = parseLatLng(q);
            LatLng sspLatLng = parseLatLng(spec);

            LatLng target = null;

            // Coordinates from the scheme-specific part win over those parsed from the query. A
            // pair whose components are both within 1e-7 of zero counts as no coordinate at all.
            if (sspLatLng != null && !(Math.abs(sspLatLng.a) < 1e-7 && Math.abs(sspLatLng.b) < 1e-7)) {
                target = sspLatLng;
            } else if (qLatLng != null && !(Math.abs(qLatLng.a) < 1e-7 && Math.abs(qLatLng.b) < 1e-7)) {
                target = qLatLng;
            }

            if (target != null) {
                final String label = resolveLocationLabel(qLatLng, q);
                // The data is cleared before showing the location, so the same intent is not
                // handled again if it is processed a second time.
                intent.setData(null);
                showSharedLocation(target, label);
                return;
            }

            // Without usable coordinates, a non-blank query is passed to SearchActivity with the
            // original URI. A blank query does nothing.
            if (q != null && !q.trim().isEmpty()) {
                Intent si = new Intent(this, SearchActivity.class);
                si.setAction(Intent.ACTION_VIEW);
                si.setData(uri);
                intent.setData(null);
                startActivity(si);
            }

        } catch (Throwable t) {
            Log.e("ACME_GEO", "Failed: " + uri, t);
        }
    }
}
