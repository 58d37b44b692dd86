package com.demo.carhudspeedometer.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import com.demo.carhudspeedometer.R;
import common.AlertHolder;
import java.util.Locale;

public class DigitalMainActivity extends AlertHolder {

    public CountDownTimer countdownTimer2;
    public float currentSpeed = 0.0F;

    /**
     * Builds and shows the premium dialog in the device language. The message scrolls above a
     * fixed PREMIUM/OK button row.
     */
    public final void showPremiumDialog() {

        // 1. Dil seçimi
        String lang = Locale.getDefault().getLanguage();
        String title;
        String message;

        // getLanguage() gives a bare code such as "tr" with no region, so "de-AT" and "de-DE" both
        // match "de". Any code not listed falls through to English.
        if (lang.equals("tr")) {
            title = "ANDROID AUTO İLE AKILLI SÜRÜŞ";
            message = "\nDr. Falcon’u ücretsiz sürümle Android Auto’da, direksiyon arkası sürüş panelinde veya doğrudan telefonunuzda kısa süreli deneyebilirsiniz. Temel sürüş uyarıları, olası hız kamerası bildirimleri, ani fren, stabilite, trafik ve ortalama hız bilgileriyle sürüşe ilişkin temel verileri takip edebilirsiniz. Hız kamerası ve trafik uyarıları için bir varış noktası seçilmelidir.\n\nPREMIUM sürümde sınırsız anlık dinamik sürüş uyarılarının yanı sıra olası hız kamerası ve RADAR bildirimleri ekran kapalıyken bile aktif kalır. BlackBox ve PDF/VIDEO kanıt kaydı PREMIUM’da sunulur. Kaza ve kritik durumlarda konum, hız ve sürüş verileri otomatik olarak kaydedilir.";

        } else if (lang.equals("de")) {
            title = "INTELLIGENTES FAHREN MIT ANDROID AUTO";
            message = "\nSie können die kostenlose Version von Dr. Falcon für kurze Zeit über Android Auto, im Kombiinstrument hinter dem Lenkrad oder direkt auf Ihrem Smartphone testen. Mit grundlegenden Fahrwarnungen, möglichen Blitzerhinweisen sowie Informationen zu starkem Bremsen, Stabilität, Verkehr und Durchschnittsgeschwindigkeit behalten Sie die wichtigsten Fahrdaten im Blick. Für Blitzer- und Verkehrswarnungen muss ein Ziel ausgewählt werden.\n\nIn der PREMIUM-Version bleiben unbegrenzte dynamische Fahrwarnungen in Echtzeit sowie mögliche Blitzer- und Radarhinweise auch bei ausgeschaltetem Bildschirm aktiv. BlackBox und die Beweissicherung im PDF-/VIDEO-Format sind in PREMIUM verfügbar. Bei Unfällen und kritischen Situationen werden Standort, Geschwindigkeit und Fahrdaten automatisch gespeichert.";

        } else if (lang.equals("es")) {
            title = "CONDUCCIÓN INTELIGENTE CON ANDROID AUTO";
            message = "\nPuedes probar la versión gratuita de Dr. Falcon durante un tiempo limitado en Android Auto, en el cuadro de instrumentos detrás del volante o directamente en tu teléfono. Con alertas básicas de conducción, posibles avisos de radares e información sobre frenadas bruscas, estabilidad, tráfico y velocidad media, puedes consultar los datos esenciales de la conducción. Para recibir avisos de radares y tráfico, debes seleccionar un destino.\n\nEn la versión PREMIUM, las alertas dinámicas de conducción instantáneas e ilimitadas, junto con posibles avisos de radares, permanecen activas incluso con la pantalla apagada. BlackBox y el registro de pruebas en formato PDF/VÍDEO están disponibles en PREMIUM. En caso de accidente o situación crítica, la ubicación, la velocidad y los datos de conducción se guardan automáticamente.";

        } else if (lang.equals("it")) {
            title = "GUIDA INTELLIGENTE CON ANDROID AUTO";
            message = "\nPuoi provare gratuitamente Dr. Falcon per un periodo limitato su Android Auto, sul quadro strumenti dietro il volante o direttamente sul tuo smartphone. Con avvisi di guida di base, possibili segnalazioni di autovelox e informazioni su frenate brusche, stabilità, traffico e velocità media, puoi tenere sotto controllo i dati essenziali della guida. Per ricevere avvisi di autovelox e sul traffico è necessario selezionare una destinazione.\n\nNella versione PREMIUM, gli avvisi di guida dinamici, illimitati e in tempo reale, insieme alle possibili segnalazioni di autovelox e radar, rimangono attivi anche a schermo spento. BlackBox e la registrazione delle prove in formato PDF/VIDEO sono disponibili in PREMIUM. In caso di incidente o situazione critica, posizione, velocità e dati di guida vengono salvati automaticamente.";

        } else if (lang.equals("fr")) {
            title = "CONDUITE INTELLIGENTE AVEC ANDROID AUTO";
            message = "\nVous pouvez essayer gratuitement Dr. Falcon pendant une durée limitée via Android Auto, sur le combiné d’instruments derrière le volant ou directement sur votre smartphone. Grâce aux alertes de conduite de base, aux éventuelles alertes de radars, ainsi qu’aux informations sur les freinages brusques, la stabilité, le trafic et la vitesse moyenne, vous pouvez suivre les données essentielles de conduite. Pour recevoir les alertes de radars et de trafic, une destination doit être sélectionnée.\n\nAvec la version PREMIUM, les alertes de conduite dynamiques, illimitées et en temps réel, ainsi que les éventuelles alertes radar, restent actives même lorsque l’écran est éteint. BlackBox et l’enregistrement des preuves aux formats PDF/VIDÉO sont disponibles avec PREMIUM. En cas d’accident ou de situation critique, la position, la vitesse et les données de conduite sont enregistrées automatiquement.";

        } else if (lang.equals("pt")) {
            title = "DIREÇÃO INTELIGENTE COM ANDROID AUTO";
            message = "\nVocê pode experimentar a versão gratuita do Dr. Falcon por tempo limitado no Android Auto, no painel de instrumentos atrás do volante ou diretamente no seu celular. Com alertas básicos de direção, possíveis avisos de radares de velocidade e informações sobre frenagens bruscas, estabilidade, trânsito e velocidade média, você pode acompanhar os principais dados da sua viagem. Para receber alertas de radares e trânsito, é necessário selecionar um destino.\n\nNa versão PREMIUM, os alertas inteligentes de direção em tempo real e sem limites, juntamente com possíveis avisos de radares de velocidade e trânsito, continuam ativos mesmo com a tela desligada. A BlackBox e o registro de evidências em PDF e VÍDEO estão disponíveis no PREMIUM. Em caso de acidente ou situação crítica, a localização, a velocidade e os dados de direção são registrados automaticamente.";

        } else { // default (EN)
            title = "SMART DRIVING WITH ANDROID AUTO";
            message = "\nYou can try the free version of Dr. Falcon for a limited time via Android Auto, on the instrument cluster behind the steering wheel or directly on your phone. With basic driving alerts, possible speed camera notifications, hard braking, stability, traffic and average speed, you can keep track of essential driving information. For speed camera and traffic alerts, a destination must be selected.\n\nIn the PREMIUM version, unlimited real-time driving alerts plus possible speed camera alerts stay active even when the screen is off. BlackBox and PDF/VIDEO evidence recording are available in PREMIUM. During accidents and critical situations, location, speed and driving data are saved automatically.";

        }

        // 2) Custom dialog

        View dialogView = getLayoutInflater().inflate(R.layout.app_premium_custom_dialog_layout, null);

        // Both ids must exist in the inflated layout; otherwise these are null and the setText
        // calls below throw.
        TextView titleView = dialogView.findViewById(R.id.dialog_title);
        TextView messageView = dialogView.findViewById(R.id.dialog_message);

        titleView.setText(title);
        messageView.setText(message);

        // A plain float size is read as sp, so 13 scales with the user's font setting.
        titleView.setTextSize(13);
        messageView.setTextSize(13);

        Typeface appTypeface = ResourcesCompat.getFont(this, R.font.app_font);
        titleView.setTypeface(appTypeface);
        messageView.setTypeface(appTypeface);

        // Butonları ekle
        LinearLayout contentLayout = (LinearLayout) dialogView;

        LinearLayout buttonLayout = new LinearLayout(this);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The 14dp top padding separates the button row from the message text; the dp value is
        // converted to pixels for the current density.
        buttonLayout.setPadding(0, dpToPx(14), 0, 0);

        Button premiumButton = new Button(this);
        premiumButton.setText("PREMIUM");
        // Turning off all-caps keeps the label exactly as given.
        premiumButton.setAllCaps(false);
        premiumButton.setTextColor(Color.WHITE);
        // These are ARGB values with full alpha, so the backgrounds are opaque.
        premiumButton.setBackgroundColor(0xFF1DB954);
        premiumButton.setTextSize(12);
        premiumButton.setTypeface(appTypeface);

        Button okButton = new Button(this);
        okButton.setText("OK");
        okButton.setAllCaps(false);
        okButton.setTextColor(Color.WHITE);
        okButton.setBackgroundColor(0xFFFF9800);
        okButton.setTextSize(12);
        okButton.setTypeface(appTypeface);

        // Width 0 with weight 1 on both buttons splits the row evenly. The 10dp right margin on
        // the left button is the only gap between them.
        LinearLayout.LayoutParams leftParams =
                new LinearLayout.LayoutParams(0, dpToPx(46), 1f);
        leftParams.rightMargin = dpToPx(10);

        LinearLayout.LayoutParams rightParams =
                new LinearLayout.LayoutParams(0, dpToPx(46), 1f);

        buttonLayout.addView(premiumButton, leftParams);
        buttonLayout.addView(okButton, rightParams);

        // Move the inflated children into a scrollable container
        LinearLayout scrollContent = new LinearLayout(this);
        scrollContent.setOrientation(LinearLayout.VERTICAL);

        // Always take index 0, because each removal shifts the rest down. Each child is removed
        // before it is added, since a view that still has a parent cannot be added elsewhere. The
        // child's layout params are read first and passed on so its size and margins carry over.
        while (contentLayout.getChildCount() > 0) {
            View child = contentLayout.getChildAt(0);
            ViewGroup.LayoutParams childParams = child.getLayoutParams();
            contentLayout.removeViewAt(0);
            scrollContent.addView(child, childParams);
        }

        ScrollView scrollView = new ScrollView(this);
        // With fillViewport false, the content keeps its own wrapped height instead of stretching
        // to the viewport.
        scrollView.setFillViewport(false);
        scrollView.setVerticalScrollBarEnabled(true);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        scrollView.addView(scrollContent, scrollParams);

        // The inflated root is reused as the outer container once it is empty. It is forced
        // vertical so the scroll view stacks above the button row. The inflated layout's root must
        // be a LinearLayout, or the earlier cast throws.
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 gives the scroll view the space left after the button row,
        // so a long message scrolls while the buttons stay visible below it.
        contentLayout.addView(
                scrollView,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        1f
                )
        );
        contentLayout.addView(
                buttonLayout,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );

        // 3) Dialog Penceresi

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(contentLayout)
                .create();

        // butona basınca kapansın
        okButton.setOnClickListener(v -> dialog.dismiss());


        premiumButton.setOnClickListener(v -> {

            // Dismiss first so the dialog does not stay attached to this activity while the next
            // screen opens.
            dialog.dismiss();

            // The origin activity is set before Start, so it is already known when the license
            // screen launches.
            LicenseActivity.Companion.setOriginActivity(this);

            LicenseActivity.Companion.Start(this);

        });

        // pop up dialogu
        dialog.show();

        // Arka plan koyulaşsın
        if (dialog.getWindow() != null) {
            // Window tweaks are applied after show(). The transparent background lets the inflated
            // layout's own look show instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
            );
            // The dim amount must lie between 0 and 1. At 0.6, the activity behind is darkened to
            // 60 percent.
            dialog.getWindow().setDimAmount(0.6f); // 0–1 arası
        }

    }

}
