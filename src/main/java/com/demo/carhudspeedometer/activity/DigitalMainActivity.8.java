package com.demo.carhudspeedometer.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import app.callbacks.BillingPromptController;
import callbacks.DialogClickListener;
import app.callbacks.DialogDismissHandler;
import app.callbacks.DialogLayoutUpdater;
import app.callbacks.DismissAction;
import app.callbacks.LocationPermissionActivity;
import com.demo.carhudspeedometer.R;
import java.util.Locale;
import listeners.RunnableLayoutListener;
import app.util.FontLoader;

public class DigitalMainActivity extends LocationPermissionActivity {

    public float currentSpeed = 0;
    public PowerManager.WakeLock backgroundCpuWakeLock;

    /**
     * Holds the layout updater of the most recent premium dialog that had a window. A new one
     * replaces it each time.
     */
    public DialogLayoutUpdater dataStore;

    public CountDownTimer countDownTimer;

    // Premium upgrade dialog: builds the layout, picks localized texts and wires up the purchase buttons.
    public final void showPremiumDialog(String deviceLanguage) {
        // Builds views and shows a dialog, so this must run on the main thread. Portrait mode
        // tightens the paddings and hides the header icon to save vertical space.
        final boolean isPortrait = isPortrait();
        // A null language becomes empty and falls through to the English defaults everywhere.
        // Lowercasing with Locale.ROOT keeps the result independent of the device locale, so
        // "PT-BR" turns into "pt-br" even on a Turkish-locale device, where a locale-sensitive
        // lowercase would map 'I' to a dotless 'ı'.
        final String k = deviceLanguage == null ? "" : deviceLanguage.toLowerCase(java.util.Locale.ROOT);
        // "pt-pt" is collapsed to "pt" so the branches below only test for "pt". The raw
        // deviceLanguage is still consulted where European and Brazilian Portuguese must be told
        // apart.
        String presentationLanguage = k.equals("pt-pt") ? "pt" : k;
        final Typeface appFont = FontLoader.load(this, R.font.lexend_giga);
        // Falls back to the system default typeface when the font cannot be loaded, so every
        // setTypeface below gets a non-null value.
        final Typeface UI_FONT = appFont == null ? Typeface.DEFAULT : appFont;
        final String bestValueDialogText = presentationLanguage.equals("tr") ? "EN AVANTAJLI" : (presentationLanguage.equals("de") ? "BESTES ANGEBOT" : presentationLanguage.equals("it") ? "PIÙ CONVENIENTE" : (presentationLanguage.equals("es") ? "MEJOR OFERTA" : ((presentationLanguage.equals("fr") || presentationLanguage.equals("fr-ca")) ? "MEILLEURE OFFRE" : (presentationLanguage.equals("pt") ? "MELHOR OFERTA" : "BEST VALUE"))));
        final String freeTrialDialogText = presentationLanguage.equals("tr") ? "1 AY DENEYİN" : (presentationLanguage.equals("de") ? "1 MONAT AUSPROBIEREN" : presentationLanguage.equals("it") ? "PROVALO PER 1 MESE" : (presentationLanguage.equals("es") ? "PRUÉBALO DURANTE 1 MES" : ((!presentationLanguage.equals("fr") && !presentationLanguage.equals("fr-ca")) ? (presentationLanguage.equals("pt") || presentationLanguage.equals("pt-br") ? "EXPERIMENTE POR 1 MÊS" : "TRY FOR 1 MONTH") : "ESSAYEZ PENDANT 1 MOIS")));
        // Every string is final and has no initial value, so the compiler requires each language
        // branch below to assign all of them. A new string must be added to every branch.
        final String featureTitles0, featureDescriptions0, premiumIntroduction0Text, featureTitles1, featureDescriptions1, featureTitles2, featureDescriptions2, featureTitles3, featureDescriptions3, freeVersionDialogText, loadingPriceText, cancellationDialogText, continueFreeButtonText;
        final String checkoutPeriodMonthly, checkoutPeriodYearly;
        if (presentationLanguage.equals("tr")) {
            featureTitles0 = "Otomatik Kayıt ve BlackBox";
            featureDescriptions0 = "Sensör füzyonu ile kaza ya da kritik anların otomatik sürüş kaydı • Filigransız VIDEO ve PDF";
            featureTitles1 = "Radar ve Canlı Trafik Uyarıları";
            featureDescriptions1 = "Sınırsız radar uyarıları • TomTom destekli canlı trafik";
            featureTitles2 = "Hava Koşullarına Adaptif Sürüş Uyarıları";
            featureDescriptions2 = "Ani fren • Stabilite • Gelişmiş navigasyon • Ortalama hız kontrolü";
            featureTitles3 = "Gelişmiş Android Auto";
            featureDescriptions3 = "Ekran kapalıyken direksiyon arkasındaki sürüş paneline tam entegre uyarı sistemi";
            premiumIntroduction0Text = "Sınırsız sürüş uyarıları, ekran kapalı kullanım ve BlackBox için PREMIUM'a geçin.";
            freeVersionDialogText = "Ücretsiz sürüm: Temel sürüş uyarılarını kısa süreli deneme imkanı ve temel kamera kaydı.";
            loadingPriceText = "Fiyat yükleniyor...";
            cancellationDialogText = "İstediğiniz zaman Google Play üzerinden iptal edebilirsiniz. Abonelik otomatik yenilenir.";
            continueFreeButtonText = "Ücretsiz devam et";
            checkoutPeriodMonthly = "ay";
            checkoutPeriodYearly = "yıl";
        } else if (presentationLanguage.equals("de")) {
            featureTitles0 = "Automatische Aufzeichnung und BlackBox";
            featureDescriptions0 = "Automatische Aufzeichnung der Fahrdaten bei Unfällen oder kritischen Situationen durch Sensorfusion • Videos und PDFs ohne Wasserzeichen";
            featureTitles1 = "Blitzerwarnungen und Live-Verkehr";
            featureDescriptions1 = "Unbegrenzte Blitzerwarnungen • Live-Verkehrsdaten von TomTom";
            featureTitles2 = "Wetterangepasste Fahrwarnungen";
            featureDescriptions2 = "Starkes Bremsen • Fahrstabilität • Erweiterte Navigation • Ø-Tempo-Kontrolle";
            featureTitles3 = "Erweitertes Android Auto";
            featureDescriptions3 = "Vollständig ins Kombiinstrument hinter dem Lenkrad integriertes Warnsystem – auch bei ausgeschaltetem Bildschirm";
            premiumIntroduction0Text = "Steigen Sie auf PREMIUM um – für unbegrenzte Fahrwarnungen, die Nutzung bei ausgeschaltetem Bildschirm und BlackBox.";
            freeVersionDialogText = "Kostenlose Version: Grundlegende Fahrwarnungen für kurze Zeit testen und einfache Kameraaufnahmen nutzen.";
            loadingPriceText = "Preis wird geladen...";
            cancellationDialogText = "Jederzeit über Google Play kündbar. Das Abonnement verlängert sich automatisch.";
            continueFreeButtonText = "Kostenlos fortfahren";
            checkoutPeriodMonthly = "Monat";
            checkoutPeriodYearly = "Jahr";
        } else if (presentationLanguage.equals("it")) {
            featureTitles0 = "Registrazione automatica e BlackBox";
            featureDescriptions0 = "Registrazione automatica dei dati di guida in caso di incidenti o situazioni critiche tramite fusione dei sensori • Video e PDF senza filigrana";
            featureTitles1 = "Avvisi autovelox e traffico in tempo reale";
            featureDescriptions1 = "Avvisi autovelox illimitati • Traffico in tempo reale con dati TomTom";
            featureTitles2 = "Avvisi di guida adattati alle condizioni meteo";
            featureDescriptions2 = "Frenate brusche • Stabilità • Navigazione avanzata • Controllo della velocità media";
            featureTitles3 = "Android Auto avanzato";
            featureDescriptions3 = "Sistema di avvisi completamente integrato nel quadro strumenti dietro il volante, anche a schermo spento";
            premiumIntroduction0Text = "Passa a PREMIUM per avvisi di guida illimitati, utilizzo a schermo spento e BlackBox.";
            freeVersionDialogText = "Versione gratuita: prova per un periodo limitato gli avvisi di guida di base e usa la registrazione video di base.";
            loadingPriceText = "Caricamento del prezzo...";
            cancellationDialogText = "Puoi annullare in qualsiasi momento tramite Google Play. L’abbonamento si rinnova automaticamente.";
            continueFreeButtonText = "Continua gratis";
            checkoutPeriodMonthly = "mese";
            checkoutPeriodYearly = "anno";
        } else if (presentationLanguage.equals("es")) {
            featureTitles0 = "Grabación automática y BlackBox";
            featureDescriptions0 = "Registro automático de datos de conducción en caso de accidente o situaciones críticas mediante fusión de sensores • Vídeos y PDF sin marca de agua";
            featureTitles1 = "Alertas de radares y tráfico en tiempo real";
            featureDescriptions1 = "Alertas de radares ilimitadas • Tráfico en tiempo real con datos de TomTom";
            featureTitles2 = "Alertas de conducción adaptadas al tiempo";
            featureDescriptions2 = "Frenadas bruscas • Estabilidad • Navegación avanzada • Control de velocidad media";
            featureTitles3 = "Android Auto avanzado";
            featureDescriptions3 = "Sistema de alertas totalmente integrado en el cuadro de instrumentos detrás del volante, incluso con la pantalla apagada";
            premiumIntroduction0Text = "Pásate a PREMIUM para disfrutar de alertas de conducción ilimitadas, uso con la pantalla apagada y BlackBox.";
            freeVersionDialogText = "Versión gratuita: prueba durante un tiempo limitado las alertas básicas de conducción y utiliza la grabación de vídeo básica.";
            loadingPriceText = "Cargando precio...";
            cancellationDialogText = "Puedes cancelar en cualquier momento a través de Google Play. La suscripción se renueva automáticamente.";
            continueFreeButtonText = "Continuar gratis";
            checkoutPeriodMonthly = "mes";
            checkoutPeriodYearly = "año";
        } else if (presentationLanguage.equals("fr") || presentationLanguage.equals("fr-ca")) {
            featureTitles0 = "Enregistrement automatique et BlackBox";
            featureDescriptions0 = "Enregistrement automatique des données de conduite en cas d’accident ou de situation critique par fusion des capteurs • Vidéos et PDF sans filigrane";
            featureTitles1 = "Alertes radars et trafic en temps réel";
            featureDescriptions1 = "Alertes radars illimitées • Trafic en temps réel avec les données TomTom";
            featureTitles2 = "Alertes de conduite adaptées à la météo";
            featureDescriptions2 = "Freinages brusques • Stabilité • Navigation avancée • Contrôle de la vitesse moyenne";
            featureTitles3 = "Android Auto avancé";
            featureDescriptions3 = "Système d’alertes entièrement intégré au combiné d’instruments derrière le volant, même écran éteint";
            premiumIntroduction0Text = "Passez à PREMIUM pour profiter d’alertes de conduite illimitées, du fonctionnement écran éteint et de BlackBox.";
            freeVersionDialogText = "Version gratuite : essayez les alertes de conduite de base pendant une courte période et utilisez l’enregistrement vidéo de base.";
            loadingPriceText = "Chargement du prix...";
            cancellationDialogText = "Résiliation possible à tout moment via Google Play. L’abonnement se renouvelle automatiquement.";
            continueFreeButtonText = "Continuer gratuitement";
            checkoutPeriodMonthly = "mois";
            checkoutPeriodYearly = "an";
        } else if (presentationLanguage.equals("pt-br") || presentationLanguage.equals("pt") && !"pt-pt".equalsIgnoreCase(deviceLanguage) && Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
            featureTitles0 = "Gravação automática e BlackBox";
            featureDescriptions0 = "Registro automático de dados de direção em caso de acidentes ou situações críticas com fusão de sensores • Vídeos e PDFs sem marca-d’água";
            featureTitles1 = "Alertas de radares e trânsito em tempo real";
            featureDescriptions1 = "Alertas ilimitados de radares • Trânsito em tempo real com dados da TomTom";
            featureTitles2 = "Alertas de direção adaptados ao clima";
            featureDescriptions2 = "Frenagens bruscas • Estabilidade • Navegação avançada • Controle da velocidade média";
            featureTitles3 = "Android Auto avançado";
            featureDescriptions3 = "Sistema de alertas totalmente integrado ao painel de instrumentos atrás do volante, mesmo com a tela desligada";
            premiumIntroduction0Text = "Assine o PREMIUM para ter alertas de direção ilimitados, uso com a tela apagada e BlackBox.";
            freeVersionDialogText = "Versão gratuita: experimente os alertas básicos de direção por tempo limitado e use a gravação básica da câmera.";
            loadingPriceText = "Carregando preço...";
            cancellationDialogText = "Cancele quando quiser pelo Google Play. A assinatura é renovada automaticamente.";
            continueFreeButtonText = "Continuar grátis";
            checkoutPeriodMonthly = "mês";
            checkoutPeriodYearly = "ano";
        } else if (presentationLanguage.equals("pt")) {
            featureTitles0 = "Gravação automática e BlackBox";
            featureDescriptions0 = "Registo automático dos dados de condução em caso de acidente ou situações críticas por fusão de sensores • Vídeos e PDFs sem marca de água";
            featureTitles1 = "Avisos de radares e trânsito em tempo real";
            featureDescriptions1 = "Avisos de radares ilimitados • Trânsito em tempo real com dados da TomTom";
            featureTitles2 = "Avisos de condução adaptados à meteorologia";
            featureDescriptions2 = "Travagens bruscas • Estabilidade • Navegação avançada • Controlo da velocidade média";
            featureTitles3 = "Android Auto avançado";
            featureDescriptions3 = "Sistema de avisos totalmente integrado no painel de instrumentos atrás do volante, mesmo com o ecrã desligado";
            premiumIntroduction0Text = "Adira ao PREMIUM para ter avisos de condução ilimitados, utilização com o ecrã desligado e BlackBox.";
            freeVersionDialogText = "Versão gratuita: experimente os avisos básicos de condução por um período limitado e utilize a gravação básica da câmara.";
            loadingPriceText = "A carregar o preço...";
            cancellationDialogText = "Pode cancelar a qualquer momento através do Google Play. A subscrição renova-se automaticamente.";
            continueFreeButtonText = "Continuar gratuitamente";
            checkoutPeriodMonthly = "mês";
            checkoutPeriodYearly = "ano";
        } else {
            featureTitles0 = "Automatic Recording & BlackBox";
            featureDescriptions0 = "Automatic recording of driving data during crashes or critical moments using sensor fusion • Watermark-free videos and PDFs";
            featureTitles1 = "Speed Camera & Live Traffic Alerts";
            featureDescriptions1 = "Unlimited speed camera alerts • TomTom-powered live traffic";
            featureTitles2 = "Weather-Adaptive Driving Alerts";
            featureDescriptions2 = "Hard Braking • Stability • Advanced Navigation • Average Speed Control";
            featureTitles3 = "Advanced Android Auto";
            featureDescriptions3 = "Alert system fully integrated into the instrument cluster behind the steering wheel, even with the screen off";
            premiumIntroduction0Text = "Upgrade to PREMIUM for unlimited driving alerts, screen-off use, and BlackBox.";
            freeVersionDialogText = "Free version: Try basic driving alerts for a limited time, plus basic camera recording.";
            loadingPriceText = "Loading price...";
            cancellationDialogText = "Cancel anytime through Google Play. Your subscription renews automatically.";
            continueFreeButtonText = "Continue for Free";
            checkoutPeriodMonthly = "month";
            checkoutPeriodYearly = "year";
        }

        Context context = this;

        LinearLayout dialogLayout = new LinearLayout(context);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        // Portrait uses 8dp top and bottom padding in place of 18dp and 16dp.
        dialogLayout.setPadding(dpToPx(18), dpToPx(isPortrait ? 8 : 18), dpToPx(18), dpToPx(isPortrait ? 8 : 16));

        GradientDrawable dialogBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF10151C, 0xFF0A0E13});
        dialogBackground.setCornerRadius(dpToPx(22));
        dialogBackground.setStroke(dpToPx(1), 0xFF27333B);
        dialogLayout.setBackground(dialogBackground);

        dialogLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ScrollView featureScroll = new ScrollView(context);
        featureScroll.setFillViewport(false);
        featureScroll.setVerticalScrollBarEnabled(false);
        // Height 0 with weight 1 makes the scroll view take only the space left over after the
        // divider, pricing row, terms note and close button. Those therefore stay on screen, and
        // only the feature list scrolls when space runs out.
        dialogLayout.addView(featureScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout featureContent = new LinearLayout(context);
        featureContent.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView accepts one direct child, so every scrollable row goes into featureContent.
        featureScroll.addView(featureContent);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER_HORIZONTAL);
        // Bottom padding is 8dp in portrait and 22dp in landscape.
        header.setPadding(0, dpToPx(3), 0, dpToPx(isPortrait ? 8 : 22));

        TextView headerHelmet = new TextView(context);
        headerHelmet.setText("✓");
        headerHelmet.setGravity(Gravity.CENTER);
        headerHelmet.setTextSize(25);
        headerHelmet.setTypeface(UI_FONT);
        headerHelmet.setTextColor(0xFF4ADE80);
        GradientDrawable headerHelmetBackground = new GradientDrawable();
        headerHelmetBackground.setColor(0xFF18382B);
        headerHelmetBackground.setCornerRadius(dpToPx(19));
        headerHelmetBackground.setStroke(dpToPx(1), 0xFF2D6449);
        headerHelmet.setBackground(headerHelmetBackground);
        LinearLayout.LayoutParams headerHelmetParams = new LinearLayout.LayoutParams(dpToPx(54), dpToPx(54));
        headerHelmetParams.bottomMargin = dpToPx(10);
        header.addView(headerHelmet, headerHelmetParams);
        // In portrait the check badge is hidden with GONE, so it takes no space either.
        if (isPortrait) {
            headerHelmet.setVisibility(View.GONE);
        }

        TextView headerTitle = new TextView(context);
        headerTitle.setText("DR.FALCON PREMIUM");
        headerTitle.setTextColor(0xFFF5F7FA);
        headerTitle.setTextSize(24);
        headerTitle.setTypeface(UI_FONT);
        headerTitle.setGravity(Gravity.CENTER);
        header.addView(headerTitle);

        TextView headerMessage = new TextView(context);
        headerMessage.setText(premiumIntroduction0Text);
        headerMessage.setTextColor(0xFFAAB4C0);
        headerMessage.setTextSize(12);
        headerMessage.setTypeface(UI_FONT);
        headerMessage.setGravity(Gravity.CENTER);
        headerMessage.setPadding(dpToPx(8), dpToPx(6), dpToPx(8), 0);
        header.addView(headerMessage);

        featureContent.addView(header);

        // Parallel arrays. The loop runs over titles.length and indexes iconIds and descriptions
        // by the same index, so all three must keep the same length, currently 4.
        int[] iconIds = {R.drawable.ic_bell, R.drawable.ic_shield, R.drawable.ic_sun_cloud, R.drawable.ic_cloud_rain};
        String[] titles = {featureTitles0, featureTitles1, featureTitles2, featureTitles3};
        String[] descriptions = {featureDescriptions0, featureDescriptions1, featureDescriptions2, featureDescriptions3};

        for (int featureIndex = 0; featureIndex < titles.length; featureIndex++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dpToPx(11), dpToPx(10), dpToPx(9), dpToPx(10));
            GradientDrawable featureCardBackground = new GradientDrawable();
            featureCardBackground.setColor(0xFF171D25);
            featureCardBackground.setCornerRadius(dpToPx(13));
            featureCardBackground.setStroke(dpToPx(1), 0xFF26362F);
            row.setBackground(featureCardBackground);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowParams.bottomMargin = dpToPx(9);
            featureContent.addView(row, rowParams);

            LinearLayout iconFrame = new LinearLayout(context);
            iconFrame.setGravity(Gravity.CENTER);
            GradientDrawable iconFrameBackground = new GradientDrawable();
            iconFrameBackground.setColor(Color.TRANSPARENT);
            iconFrameBackground.setCornerRadius(dpToPx(11));
            iconFrame.setBackground(iconFrameBackground);
            LinearLayout.LayoutParams iconFrameParams = new LinearLayout.LayoutParams(dpToPx(46), dpToPx(46));
            iconFrameParams.rightMargin = dpToPx(11);
            row.addView(iconFrame, iconFrameParams);

            ImageView iconImageView = new ImageView(context);
            iconImageView.setImageResource(iconIds[featureIndex]);
            // Clears any tint so each icon is drawn in its own drawable colors.
            iconImageView.clearColorFilter();
            iconImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iconFrame.addView(iconImageView, new LinearLayout.LayoutParams(dpToPx(32), dpToPx(32)));

            LinearLayout textContainer = new LinearLayout(context);
            textContainer.setOrientation(LinearLayout.VERTICAL);
            // Width 0 with weight 1 lets the text column fill the space between the 46dp icon
            // frame and the 23dp check mark, so long descriptions wrap instead of pushing the
            // check mark out.
            row.addView(textContainer, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            TextView titleTextView = new TextView(context);
            titleTextView.setText(titles[featureIndex]);
            titleTextView.setTextColor(0xFFF5F7FA);
            titleTextView.setTextSize(13.5f);
            titleTextView.setTypeface(UI_FONT, Typeface.BOLD);
            textContainer.addView(titleTextView);

            TextView descriptionView = new TextView(context);
            descriptionView.setText(descriptions[featureIndex]);
            descriptionView.setTextColor(0xFFAAB4C0);
            descriptionView.setTextSize(12);
            descriptionView.setPadding(0, dpToPx(4), 0, 0);
            descriptionView.setTypeface(UI_FONT);
            textContainer.addView(descriptionView);

            TextView checkView = new TextView(context);
            checkView.setText("✓");
            checkView.setTextSize(18);
            checkView.setTextColor(0xFF4ADE80);
            checkView.setGravity(Gravity.CENTER);
            checkView.setTypeface(UI_FONT);
            LinearLayout.LayoutParams checkViewParams = new LinearLayout.LayoutParams(dpToPx(23), ViewGroup.LayoutParams.WRAP_CONTENT);
            checkViewParams.leftMargin = dpToPx(5);
            row.addView(checkView, checkViewParams);
        }

        TextView notProText = new TextView(context);
        notProText.setText(freeVersionDialogText);
        notProText.setTextColor(0xFFAAB4C0);
        notProText.setTextSize(11);
        notProText.setGravity(Gravity.CENTER);
        notProText.setTypeface(UI_FONT);
        notProText.setPadding(dpToPx(8), dpToPx(5), dpToPx(8), dpToPx(13));
        featureContent.addView(notProText);

        View divider = new View(context);
        divider.setBackgroundColor(0xFF28313A);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(1));
        dividerParams.topMargin = dpToPx(4);
        dividerParams.bottomMargin = dpToPx(9);
        // The divider and everything after it are added to dialogLayout, not featureContent, so
        // they sit below the scroll area and never scroll away.
        dialogLayout.addView(divider, dividerParams);

        LinearLayout pricingRow = new LinearLayout(context);
        pricingRow.setOrientation(LinearLayout.HORIZONTAL);
        // Portrait aligns the two pricing columns at the bottom, landscape at the top.
        pricingRow.setGravity(isPortrait ? Gravity.BOTTOM : Gravity.TOP);
        dialogLayout.addView(pricingRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout monthlyColumn = new LinearLayout(context);
        monthlyColumn.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with equal weight 1 on both columns splits the row evenly. The 6dp right margin
        // here plus the 6dp left margin on the other column leaves a 12dp gap.
        LinearLayout.LayoutParams monthlyParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        monthlyParams.rightMargin = dpToPx(6);
        // monthlyColumn holds the best-value badge and the button priced per checkoutPeriodYearly.
        // yearlyColumn holds the trial badge and the button priced per checkoutPeriodMonthly.
        pricingRow.addView(monthlyColumn, monthlyParams);

        LinearLayout yearlyColumn = new LinearLayout(context);
        yearlyColumn.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams yearlyParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        yearlyParams.leftMargin = dpToPx(6);
        pricingRow.addView(yearlyColumn, yearlyParams);

        TextView topYearlyBadge = new TextView(context);
        topYearlyBadge.setText("★  " + bestValueDialogText);
        topYearlyBadge.setTextColor(0xFF4ADE80);
        topYearlyBadge.setTextSize(10);
        topYearlyBadge.setTypeface(UI_FONT, Typeface.BOLD);
        topYearlyBadge.setGravity(Gravity.CENTER);
        topYearlyBadge.setMaxLines(2);
        topYearlyBadge.setPadding(dpToPx(5), dpToPx(3), dpToPx(5), dpToPx(3));
        GradientDrawable bestValueBadgeBackground = new GradientDrawable();
        bestValueBadgeBackground.setColor(0xFF183C2B);
        bestValueBadgeBackground.setCornerRadius(dpToPx(20));
        bestValueBadgeBackground.setStroke(dpToPx(1), 0xFF286E49);
        topYearlyBadge.setBackground(bestValueBadgeBackground);
        LinearLayout.LayoutParams topYearlyBadgeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(40));
        topYearlyBadgeParams.bottomMargin = dpToPx(7);
        monthlyColumn.addView(topYearlyBadge, topYearlyBadgeParams);

        Button takeoverButton = new Button(context);
        // Placeholder text until a price is set, for example "Loading price... / year".
        takeoverButton.setText(loadingPriceText + " / " + checkoutPeriodYearly);
        // Keeps the Button style from uppercasing the price text.
        takeoverButton.setAllCaps(false);
        takeoverButton.setTextColor(Color.WHITE);
        takeoverButton.setTextSize(12);
        takeoverButton.setTypeface(UI_FONT, Typeface.BOLD);
        takeoverButton.setGravity(Gravity.CENTER);
        takeoverButton.setMaxLines(2);
        // The Button style's default minimum height would override the 51dp set by the layout
        // params. Both the TextView minHeight and the View minimumHeight are cleared.
        takeoverButton.setMinHeight(0);
        takeoverButton.setMinimumHeight(0);
        takeoverButton.setPadding(dpToPx(4), 0, dpToPx(4), 0);
        GradientDrawable topYearlyButtonBackground = new GradientDrawable();
        topYearlyButtonBackground.setColor(0xFF1DB954);
        topYearlyButtonBackground.setCornerRadius(dpToPx(12));
        takeoverButton.setBackground(topYearlyButtonBackground);
        monthlyColumn.addView(takeoverButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(51)));

        TextView topMonthlyBadge = new TextView(context);
        topMonthlyBadge.setText("★  " + freeTrialDialogText);
        topMonthlyBadge.setTextColor(0xFF81D4FA);
        topMonthlyBadge.setTextSize(10);
        topMonthlyBadge.setTypeface(UI_FONT, Typeface.BOLD);
        topMonthlyBadge.setGravity(Gravity.CENTER);
        topMonthlyBadge.setMaxLines(2);
        topMonthlyBadge.setPadding(dpToPx(5), dpToPx(3), dpToPx(5), dpToPx(3));
        GradientDrawable topMonthlyBadgeBackground = new GradientDrawable();
        topMonthlyBadgeBackground.setColor(0xFF183344);
        topMonthlyBadgeBackground.setCornerRadius(dpToPx(20));
        topMonthlyBadgeBackground.setStroke(dpToPx(1), 0xFF32799E);
        topMonthlyBadge.setBackground(topMonthlyBadgeBackground);
        LinearLayout.LayoutParams topShowBadgeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(40));
        topShowBadgeParams.bottomMargin = dpToPx(7);
        yearlyColumn.addView(topMonthlyBadge, topShowBadgeParams);

        Button monthlyButton = new Button(context);
        monthlyButton.setText(loadingPriceText + " / " + checkoutPeriodMonthly);
        monthlyButton.setAllCaps(false);
        monthlyButton.setTextColor(Color.WHITE);
        monthlyButton.setTextSize(12);
        monthlyButton.setTypeface(UI_FONT, Typeface.BOLD);
        monthlyButton.setGravity(Gravity.CENTER);
        monthlyButton.setMaxLines(2);
        monthlyButton.setMinHeight(0);
        monthlyButton.setMinimumHeight(0);
        monthlyButton.setPadding(dpToPx(4), 0, dpToPx(4), 0);
        GradientDrawable topMonthlyButtonBackground = new GradientDrawable();
        topMonthlyButtonBackground.setColor(0xFF2196F3);
        topMonthlyButtonBackground.setCornerRadius(dpToPx(12));
        topMonthlyButtonBackground.setStroke(dpToPx(1), 0xFF81D4FA);
        monthlyButton.setBackground(topMonthlyButtonBackground);
        yearlyColumn.addView(monthlyButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(51)));

        TextView topTermsNote = new TextView(context);
        topTermsNote.setText(cancellationDialogText);
        topTermsNote.setTextColor(0xFFADB4BC);
        topTermsNote.setTextSize(10);
        topTermsNote.setTypeface(UI_FONT);
        topTermsNote.setGravity(Gravity.CENTER);
        topTermsNote.setPadding(dpToPx(4), dpToPx(9), dpToPx(4), dpToPx(7));
        dialogLayout.addView(topTermsNote);

        Button closeButton = new Button(context);
        // Uppercased here rather than with setAllCaps so the presentation language's locale rules
        // apply. With "tr", "Ücretsiz devam et" becomes "ÜCRETSİZ DEVAM ET", with a dotted capital
        // İ.
        closeButton.setText(continueFreeButtonText.toUpperCase(Locale.forLanguageTag(presentationLanguage)));
        closeButton.setAllCaps(false);
        closeButton.setTextColor(Color.WHITE);
        closeButton.setTextSize(11);
        closeButton.setTypeface(UI_FONT);
        closeButton.setMinHeight(0);
        closeButton.setMinimumHeight(0);
        GradientDrawable closeButtonBackground = new GradientDrawable();
        closeButtonBackground.setColor(0xFFF28C28);
        closeButtonBackground.setCornerRadius(dpToPx(12));
        closeButtonBackground.setStroke(dpToPx(1), 0xFFFFB15E);
        closeButton.setBackground(closeButtonBackground);
        dialogLayout.addView(closeButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(43)));

        getResources().getIdentifier("allow_dodo_checkout", "bool", getPackageName());
        // The checkout texts have their own language set; anything unsupported falls back to English.
        String resolvedCheckoutLanguage;
        // Same condition as the Brazilian branch of the feature texts, kept in sync so both text
        // sets agree. "fr-ca" shares the "fr" checkout texts, and a non-Brazilian "pt" becomes
        // "pt-pt".
        if (presentationLanguage.equals("pt-br") || presentationLanguage.equals("pt") && !"pt-pt".equalsIgnoreCase(deviceLanguage) && Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
            resolvedCheckoutLanguage = "pt-br";
        } else if (presentationLanguage.equals("pt") || presentationLanguage.equals("pt-pt")) {
            resolvedCheckoutLanguage = "pt-pt";
        } else if (presentationLanguage.equals("fr-ca")) {
            resolvedCheckoutLanguage = "fr";
        } else if (presentationLanguage.equals("tr") || presentationLanguage.equals("de") || presentationLanguage.equals("it") || presentationLanguage.equals("es") || presentationLanguage.equals("fr")) {
            resolvedCheckoutLanguage = presentationLanguage;
        } else {
            resolvedCheckoutLanguage = "en";
        }

        // Final and assigned in every case, including default, so any checkout language not listed
        // gets the English texts.
        final String zoneTitle0, zoneTitle1, zoneTitle2, zoneTitle3, zoneDesc0, zoneDesc1;
        switch (resolvedCheckoutLanguage) {
            case "tr":
                // The struck and discounted prices in each language reflect the 20% shown in the
                // title: 600 TL × 0.8 = 480 TL, 20 € × 0.8 = 16 €, R$ 100 × 0.8 = R$ 80. Change a
                // price and its pair and title together.
                zoneTitle0 = "365 GÜN PREMIUM LİSANS · %20 İNDİRİM";
                zoneTitle1 = "600 TL";
                zoneTitle2 = "SATIN AL - 480 TL";
                zoneTitle3 = "OTOMATİK YENİLEME YOK · TEK ÖDEME";
                zoneDesc0 = "Ödeme sayfası açılamadı. Lütfen tekrar deneyin.";
                zoneDesc1 = "Tekrar dene";
                break;
            case "de":
                zoneTitle0 = "365 TAGE PREMIUM · 20 % RABATT";
                zoneTitle1 = "20 €";
                zoneTitle2 = "JETZT KAUFEN - 16 €";
                zoneTitle3 = "KEINE AUTOMATISCHE VERLÄNGERUNG · EINMALZAHLUNG";
                zoneDesc0 = "Die Zahlungsseite konnte nicht geöffnet werden. Bitte erneut versuchen.";
                zoneDesc1 = "Erneut versuchen";
                break;
            case "it":
                zoneTitle0 = "365 GIORNI PREMIUM · 20% DI SCONTO";
                zoneTitle1 = "20 €";
                zoneTitle2 = "ACQUISTA - 16 €";
                zoneTitle3 = "NESSUN RINNOVO AUTOMATICO · PAGAMENTO UNICO";
                zoneDesc0 = "Impossibile aprire la pagina di pagamento. Riprova.";
                zoneDesc1 = "Riprova";
                break;
            case "es":
                zoneTitle0 = "365 DÍAS PREMIUM · 20 % DE DESCUENTO";
                zoneTitle1 = "20 €";
                zoneTitle2 = "COMPRAR - 16 €";
                zoneTitle3 = "SIN RENOVACIÓN AUTOMÁTICA · PAGO ÚNICO";
                zoneDesc0 = "No se pudo abrir la página de pago. Inténtalo de nuevo.";
                zoneDesc1 = "Reintentar";
                break;
            case "fr":
                zoneTitle0 = "365 JOURS PREMIUM · 20 % DE RÉDUCTION";
                zoneTitle1 = "20 €";
                zoneTitle2 = "ACHETER - 16 €";
                zoneTitle3 = "SANS RENOUVELLEMENT AUTOMATIQUE · PAIEMENT UNIQUE";
                zoneDesc0 = "Impossible d’ouvrir la page de paiement. Veuillez réessayer.";
                zoneDesc1 = "Réessayer";
                break;
            case "pt-br":
                zoneTitle0 = "365 DIAS PREMIUM · 20% DE DESCONTO";
                zoneTitle1 = "R$ 100";
                zoneTitle2 = "COMPRAR - R$ 80";
                zoneTitle3 = "SEM RENOVAÇÃO AUTOMÁTICA · PAGAMENTO ÚNICO";
                zoneDesc0 = "Não foi possível abrir a página de pagamento. Tente novamente.";
                zoneDesc1 = "Tentar novamente";
                break;
            case "pt-pt":
                zoneTitle0 = "365 DIAS PREMIUM · 20% DE DESCONTO";
                zoneTitle1 = "20 €";
                zoneTitle2 = "COMPRAR - 16 €";
                zoneTitle3 = "SEM RENOVAÇÃO AUTOMÁTICA · PAGAMENTO ÚNICO";
                zoneDesc0 = "Não foi possível abrir a página de pagamento. Tente novamente.";
                zoneDesc1 = "Tentar novamente";
                break;
            default:
                zoneTitle0 = "365 DAYS PREMIUM · 20% OFF";
                zoneTitle1 = "20 €";
                zoneTitle2 = "BUY NOW - 16 €";
                zoneTitle3 = "NO AUTOMATIC RENEWAL · ONE-TIME PAYMENT";
                zoneDesc0 = "Unable to open the checkout page. Please try again.";
                zoneDesc1 = "Try again";
                break;
        }
        // Positional array: the controller receives the strings in this exact order, title0 to
        // title3 and then desc0 and desc1. Reordering them changes which text lands at each index.
        String[] checkoutTexts = {zoneTitle0, zoneTitle1, zoneTitle2, zoneTitle3, zoneDesc0, zoneDesc1};
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(dialogLayout);

        AlertDialog dialog = builder.create();
        // Bound to the main looper, so anything the controller posts through it runs on the UI
        // thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        BillingPromptController billingPromptController = new BillingPromptController(
                this,
                dialog,
                mainHandler,
                yearlyColumn,
                monthlyParams,
                monthlyColumn,
                takeoverButton,
                topYearlyBadge,
                checkoutTexts,
                topTermsNote,
                cancellationDialogText,
                bestValueDialogText,
                loadingPriceText,
                checkoutPeriodYearly,
                monthlyButton,
                checkoutPeriodMonthly,
                resolvedCheckoutLanguage
        );
        // Both purchase buttons are disabled before loadPrices runs, and nothing in this method
        // turns them back on.
        takeoverButton.setEnabled(false);
        monthlyButton.setEnabled(false);
        closeButton.setOnClickListener(new DialogClickListener(dialog, 2));
        // Fallback dismiss listener for when the dialog has no window. When it does have one, it
        // is replaced below by a handler that also receives the decor view, the layout listener
        // and dataStore.
        dialog.setOnDismissListener(new DismissAction(billingPromptController, 0));
        // The window is adjusted after show(). The transparent background lets the rounded,
        // stroked GradientDrawable of dialogLayout form the visible edge instead of the default
        // dialog frame.
        dialog.show();
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Dims whatever is behind the dialog to 70%.
            window.setDimAmount(0.70f);
            window.setGravity(Gravity.CENTER);
            // Assigned only when the dialog has a window. Otherwise dataStore keeps whatever it
            // held before.
            dataStore = new DialogLayoutUpdater(
                    this,
                    dialog,
                    dialogLayout,
                    header,
                    headerHelmet,
                    pricingRow,
                    closeButton,
                    window
            );
            // Re-run the dialog layout update whenever the activity's own window is laid out again.
            View decorView = getWindow().getDecorView();
            // Each call adds a fresh listener to the activity's decor view. It is handed to
            // DialogDismissHandler together with that decor view.
            RunnableLayoutListener layoutListener = new RunnableLayoutListener(dataStore, 5);
            decorView.addOnLayoutChangeListener(layoutListener);
            // setOnDismissListener holds a single listener, so this replaces the DismissAction set
            // earlier. That earlier listener stays in effect only when getWindow() returns null.
            dialog.setOnDismissListener(new DialogDismissHandler(
                    this,
                    billingPromptController,
                    decorView,
                    layoutListener,
                    dataStore
            ));
            // The layout listener fires only on later layout changes, so the first layout update
            // runs once here by hand.
            dataStore.run();
        }
        // Runs after the dialog is shown, the buttons are disabled and the dismiss listener is
        // final.
        billingPromptController.loadPrices();
    }

}
