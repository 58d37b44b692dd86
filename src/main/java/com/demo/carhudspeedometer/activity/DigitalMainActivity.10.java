package com.demo.carhudspeedometer.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.google.android.gms.maps.model.LatLng;
import app.callbacks.LocationPermissionActivity;
import app.callbacks.RouteInfo;
import java.util.ArrayList;
import java.util.Locale;

public class DigitalMainActivity extends LocationPermissionActivity {

    public PowerManager.WakeLock gpsWakeLock;
    public PowerManager.WakeLock gpsWakeLock2;
    public PowerManager.WakeLock locationWakeLock;
    public PowerManager.WakeLock alertWakeLock;
    public LatLng   lastCameraPos  = null;
    public String   lastMessage    = null;
    public int      alertCount     = 0;
    public float currentSpeed = 0;

    public double distanceTotal;

    public final ArrayList<RouteInfo> alerts;
    public int selectedRouteIndex; // 0 = best route

    public TextView addressLabel;
    public TextView detailText;
    public Button actionButton2;

    public boolean alertsActive = false;

    public FrameLayout overlayLayout;

// Retries the pending navigation every 500 ms (up to 20 times) until a location source is ready
public final void retryPendingLocation() {
    // A null lastCameraPos means no navigation is pending, so queued retries that fire after the
    // pending state was cleared stop here.
    if (lastCameraPos == null) return;

    // The GPS fix is preferred and the network-based fix is used only when GPS has none.
    Object rs = GpsService.currentLocation != null ? GpsService.currentLocation : NetworkBaseGpsService.currentLocation;
    if (rs == null) {
        // Twenty retries at 500 ms give up after about 10 s. alertCount is reset only on success,
        // so once it reaches 20 later calls without a location return without scheduling again.
        if (alertCount < 20) {
            alertCount++;
            getWindow().getDecorView().postDelayed(this::retryPendingLocation, 500);
        }
        return;
    }

    // The pending target is copied before the fields are cleared, because startNavigation receives
    // these copies.
    LatLng   pos = lastCameraPos;
    String loc = lastMessage;

    // Pending state is cleared before startNavigation runs, so a retry still queued returns at the
    // null check instead of starting navigation twice.
    lastCameraPos =     null;
    lastMessage = null;
    alertCount = 0;

    startNavigation(pos,loc);
}


public final void updateRouteInfo() {
    // Nothing is shown when there are no routes. Otherwise selectedRouteIndex must be a valid
    // index into alerts.
    if (alerts.isEmpty()) return;

    boolean routeSelected = alertsActive;

    RouteInfo r = alerts.get(selectedRouteIndex);

    // Only the two-letter language code is compared, and any language not listed falls through to
    // English.
    String language = Locale.getDefault().getLanguage();

    // Integer division truncates to whole minutes with a floor of 1, so 45 s gives 1 min rather
    // than 0, and 754 s gives 12.
    int duration = Math.max(1, r.durationSeconds / 60); // dakika
    // Locale.US keeps a dot as the decimal separator whatever the device locale is, so 12345 m
    // becomes "12.3 km".
    String dist = String.format(Locale.US,"%.1f km", r.distanceMeters / 1000f);

    if (language.equals("tr")) {
        addressLabel.setText(selectedRouteIndex == 0? "EN HIZLI" : "ALTERNATİF" );
        detailText.setText(duration + " dk • " + dist );
        // The button reads as a start action until alertsActive is set, then shows OK.
        actionButton2.setText(!routeSelected ? "Başlat" :  "OK");
    }
    else if( language.equals("de")) {
        addressLabel.setText(selectedRouteIndex == 0? "SCHNELLSTE" : "ALTERNATIVE" );
        detailText.setText(duration + " Min • " + dist );
        actionButton2.setText(!routeSelected ? "Start" :  "OK");
    }
    else if( language.equals("es")) {
        addressLabel.setText(selectedRouteIndex == 0? "MÁS RÁPIDA" : "ALTERNATIVA" );
        detailText.setText(duration + " min • " + dist );
        actionButton2.setText(!routeSelected ? "Iniciar" :  "OK");
    }
    else if( language.equals("it")) {
        addressLabel.setText(selectedRouteIndex == 0? "PIÙ VELOCE" : "ALTERNATIVA" );
        detailText.setText(duration + " min • " + dist );
        actionButton2.setText(!routeSelected ? "Avvia" :  "OK");
    }
    else if( language.equals("fr")) {
        addressLabel.setText(selectedRouteIndex == 0? "PLUS RAPIDE" : "ALTERNATIVE" );
        detailText.setText(duration + " min • " + dist );
        actionButton2.setText(!routeSelected ? "Démarrer" :  "OK");
    }

    else if( language.equals("pt")) {
        addressLabel.setText(selectedRouteIndex == 0? "MAIS RÁPIDA" : "ALTERNATIVA" );
        detailText.setText(duration + " min • " + dist );
        actionButton2.setText(!routeSelected ? "Iniciar" :  "OK");
    }
    else {
        addressLabel.setText(selectedRouteIndex == 0? "FASTEST" : "ALTERNATIVE" );
        detailText.setText(duration + " min • " + dist );
        actionButton2.setText(!routeSelected ? "Start" :  "OK");
    }
}

public final void showPremiumDialog2() {
    String title;
    String bodyText;
    String buttonText;

    String language = Locale.getDefault().getLanguage();

    if (language.equals("tr")) {
        title = "PREMIUM KORUMA AKTİF";

        bodyText =
                "\nSürüş uyarıları artık telefonda, Android Auto'da ve aracınızın direksiyon arkasındaki sürüş panelinde tam entegre olarak kesintisiz çalışmaya devam eder.\n\n" +
                "Bir varış noktası seçtiğinizde RADAR uyarıları ve TomTom destekli canlı trafik uyarıları yolculuk boyunca aktif kalır.\n\n" +
                "Hava koşullarına adaptif uyarı sistemi ani fren, savrulma ve olası kaza durumlarını sürüş boyunca otomatik olarak takip eder ve anında uyarır.\n\n" +
                "Kritik anlar konum, hız ve sürüş verileriyle BlackBox’a otomatik kaydedilir ve PDF ile VIDEO formatında saklanır.";

        buttonText = "SÜRÜŞE BAŞLA";
    }
    else if( language.equals("de")) {
        title = "PREMIUM-SCHUTZ AKTIV";

        bodyText =
                "\nDie Fahrwarnungen bleiben jetzt durchgehend aktiv – auf Ihrem Smartphone, über Android Auto und vollständig integriert im Kombiinstrument hinter dem Lenkrad Ihres Fahrzeugs.\n\n" +
                "Sobald Sie ein Ziel auswählen, bleiben Blitzerwarnungen und TomTom-gestützte Live-Verkehrswarnungen während der gesamten Fahrt aktiv.\n\n" +
                "Das an die Wetterbedingungen angepasste Warnsystem überwacht während der gesamten Fahrt automatisch starkes Bremsen, Stabilitätsverlust und mögliche Unfallsituationen und warnt bei Bedarf sofort.\n\n" +
                "Kritische Momente werden zusammen mit Standort, Geschwindigkeit und Fahrdaten automatisch in der BlackBox aufgezeichnet und im PDF- und VIDEO-Format gespeichert.";

        buttonText = "FAHRT STARTEN";
    }
    else if( language.equals("es")) {
        title = "PROTECCIÓN PREMIUM ACTIVADA";
        bodyText =
                "\nLas alertas de conducción funcionan ahora de forma ininterrumpida en tu teléfono, en Android Auto y con plena integración en el cuadro de instrumentos situado detrás del volante de tu vehículo.\n\n" +
                        "Al seleccionar un destino, las alertas de radares y las alertas de tráfico en tiempo real proporcionadas por TomTom permanecen activas durante todo el trayecto.\n\n" +
                        "El sistema de alertas adaptado a las condiciones meteorológicas supervisa automáticamente durante todo el trayecto las frenadas bruscas, la pérdida de estabilidad y las posibles situaciones de accidente, y avisa al instante cuando es necesario.\n\n" +
                        "Los momentos críticos se registran automáticamente en la BlackBox junto con la ubicación, la velocidad y los datos de conducción, y se guardan en formato PDF y VÍDEO.";

        buttonText = "INICIAR CONDUCCIÓN";
    }
    else if( language.equals("it")) {
        title = "PROTEZIONE PREMIUM ATTIVA";
        bodyText =
                "\nGli avvisi di guida restano ora attivi senza interruzioni sullo smartphone, su Android Auto e con piena integrazione nel quadro strumenti dietro il volante del veicolo.\n\n" +
                        "Selezionando una destinazione, gli avvisi autovelox e gli avvisi sul traffico in tempo reale forniti da TomTom restano attivi per l’intero viaggio.\n\n" +
                        "Il sistema di avviso adattato alle condizioni meteo monitora automaticamente durante l’intero viaggio le frenate brusche, la perdita di stabilità e le possibili situazioni di incidente, avvisando immediatamente quando necessario.\n\n" +
                        "I momenti critici vengono registrati automaticamente nella BlackBox insieme a posizione, velocità e dati di guida e salvati in formato PDF e VIDEO.";

        buttonText = "INIZIA A GUIDARE";
    }
    else if ( language.equals("fr") || language.equals("fr-ca")) {
        title = "PROTECTION PREMIUM ACTIVÉE";
        bodyText =
                "\nLes alertes de conduite restent désormais actives sans interruption sur votre smartphone, via Android Auto et avec une intégration complète au combiné d’instruments situé derrière le volant de votre véhicule.\n\n" +
                        "Lorsque vous sélectionnez une destination, les alertes radar et les alertes de trafic en temps réel fournies par TomTom restent actives pendant tout le trajet.\n\n" +
                        "Le système d’alerte adapté aux conditions météo surveille automatiquement pendant tout le trajet les freinages brusques, les pertes de stabilité et les situations d’accident potentielles, et vous avertit immédiatement si nécessaire.\n\n" +
                        "Les moments critiques sont automatiquement enregistrés dans la BlackBox avec la localisation, la vitesse et les données de conduite, puis sauvegardés aux formats PDF et VIDÉO.";

        buttonText = "COMMENCER À ROULER";
    }
    else if( language.equals("pt")) {
        title = "PROTEÇÃO PREMIUM ATIVADA";
        bodyText =
                "\nOs alertas de direção agora funcionam sem interrupções no seu celular, no Android Auto e com integração total ao painel de instrumentos atrás do volante do seu veículo.\n\n" +
                        "Ao selecionar um destino, os alertas de radares de velocidade e os alertas de trânsito em tempo real fornecidos pela TomTom permanecem ativos durante todo o trajeto.\n\n" +
                        "O sistema de alertas adaptado às condições climáticas monitora automaticamente frenagens bruscas, perda de estabilidade e possíveis situações de acidente durante todo o trajeto, emitindo alertas imediatos sempre que necessário.\n\n" +
                        "Os momentos críticos são registrados automaticamente na BlackBox, incluindo localização, velocidade e dados de direção, e salvos em formato PDF e VÍDEO.";
        buttonText = "COMEÇAR A DIRIGIR";
    }
    else {
        title = "PREMIUM PROTECTION ACTIVE";
        bodyText =
                "\nDriving alerts now remain active without interruption on your phone, in Android Auto and directly within your vehicle’s instrument cluster behind the steering wheel, with full integration.\n\n" +
                        "When you select a destination, speed camera alerts and TomTom-powered live traffic alerts remain active throughout your journey.\n\n" +
                        "The weather-adaptive alert system automatically monitors hard braking, loss of stability and possible accident situations throughout your drive, providing an instant warning when needed.\n\n" +
                        "Critical moments are automatically recorded in the BlackBox together with location, speed and driving data and saved in PDF and VIDEO format.";
        buttonText = "START DRIVING";
    }

    View view = getLayoutInflater().inflate(R.layout.dialog_premium_info, null);

    TextView tvTitle = view.findViewById(R.id.tvTitle);
    TextView tvText = view.findViewById(R.id.tvText);

    tvTitle.setText(title);
    tvText.setText(bodyText);

    tvTitle.setTextSize(13);
    tvText.setTextSize(13);

    Typeface typeface = ResourcesCompat.getFont(this, R.font.orbitron_bold);
    tvTitle.setTypeface(typeface);
    tvText.setTypeface(typeface);


    // This cast assumes the root of dialog_premium_info is a LinearLayout. Any other root type
    // throws ClassCastException.
    LinearLayout root = (LinearLayout) view;


    LinearLayout buttonRow = new LinearLayout(this);
    buttonRow.setOrientation(LinearLayout.HORIZONTAL);
    buttonRow.setPadding(0, dpToPx(14), 0, 0);

    Button mainButton = new Button(this);
    mainButton.setText(buttonText);
    mainButton.setAllCaps(false);
    mainButton.setTextColor(Color.WHITE);
    mainButton.setBackgroundColor(0xFF1DB954);
    mainButton.setTextSize(12);
    mainButton.setTypeface(typeface);

    LinearLayout.LayoutParams mainParams =
            new LinearLayout.LayoutParams(
                    0,
                    dpToPx(46),
                    1f);
    mainParams.rightMargin = dpToPx(10);

    buttonRow.addView(mainButton, new LinearLayout.LayoutParams(
            0,
            dpToPx(46),
            1f));

    // Moves all children (TextView, etc.) to a new content container
    LinearLayout content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    // The child at index 0 is always taken because each removal shifts the rest down. Passing the
    // old LayoutParams keeps each child's size and margins.
    while (root.getChildCount() > 0) {
        View child = root.getChildAt(0);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        root.removeViewAt(0);
        content.addView(child, lp);
    }

    // ScrollView to scroll only the content container
    ScrollView scroll = new ScrollView(this);
    // With fillViewport off, content keeps its natural height and scrolls only when it is taller
    // than the space given to the ScrollView.
    scroll.setFillViewport(false);
    scroll.setVerticalScrollBarEnabled(true);
    scroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
    // ScrollView is a FrameLayout, so its single child takes FrameLayout params.
    scroll.addView(content, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

    // Rebuilds root: content (scrollable) + button row
    root.setOrientation(LinearLayout.VERTICAL);
    // Zero height with weight 1 gives the ScrollView only the space left after the button row.
    // Long text then scrolls while the button stays on screen.
    root.addView(scroll, new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0,
            1f));
    root.addView(buttonRow, new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

    AlertDialog dialog;
    {
        dialog = new AlertDialog.Builder(this)
                .setView(root)
                .create();
    }

    // The lambda can capture dialog because it is assigned exactly once and so is effectively
    // final.
    mainButton.setOnClickListener(v -> {
        dialog.dismiss();
    });


    dialog.show();

    // The window is styled after show(). The transparent background lets the inflated layout's own
    // background and shape show through, and 0.6 dims the screen behind the dialog.
    if (dialog.getWindow() != null) {
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.6f);
    }
}

public final void updateOverlayVisibility() {
    // Returns early while the overlay has not been set.
    if (overlayLayout == null) return;

    boolean portrait = isPortrait();

    // The overlay is shown only in landscape and removed from layout with GONE in portrait.
    overlayLayout.setVisibility(portrait ? View.GONE : View.VISIBLE);
}


}
