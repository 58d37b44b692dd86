/*
 * Picks a navigation destination and hands it back, either from a geo: URI in the launching intent
 * or from the user's choice. handleGeoIntent reads the URI's coordinates or its q= text. If it
 * finds no usable geo data, onCreate shows a dialog with one search entry and up to five named
 * recent destinations, or opens Places autocomplete at once when there are none. Coordinates leave
 * through returnDestination. It reads fromViewIntent, which handleGeoIntent sets first, so parsing
 * must come before any return. Autocomplete results come back through autocompleteLauncher to
 * PlaceSearchCallback, and onNewIntent runs the geo parsing again for intents that arrive later.
 */
package com.demo.carhudspeedometer.activity;

import app.helpers.AppUtils;

import contracts.PhaseTimer;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.PlaceAutocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteUiCustomization;

import app.navigation.SensorSample;

import app.callbacks.ChoiceClickListener;
import app.callbacks.ClickListener;
import app.callbacks.CancelListener;
import app.callbacks.DialogStyler;
import app.callbacks.PlaceSearchCallback;
import app.callbacks.SearchResultAdapter;

import activityresult.ResultLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dialog.AlertParams;
import dialog.StatusException;

public class SearchActivity extends AppCompatActivity {

    /**
     * Created in onCreate only after Places is initialized, since createClient needs an
     * initialized SDK.
     */
    public PlacesClient placesClient;
    /**
     * Chooses the exit path in returnDestination. It stays false unless handleGeoIntent saw an
     * intent that had data.
     */
    public boolean fromViewIntent = false; // android.intent.action.VIEW ile mi açıldı?

    /**
     * Registered in a field initializer, so registration happens at construction, before the
     * activity is started, as the activity result API requires.
     */
    public final ResultLauncher autocompleteLauncher =
            registerForActivityResult(
                    new PhaseTimer(2),
                    new PlaceSearchCallback(this)
            );

    /**
     * Sends the destination out with the extras extra_dest_lat, extra_dest_lng and
     * extra_dest_name, then finishes. For example, a name of "  Home " becomes "Home", and null or
     * blank becomes "Destination".
     */
    public final void returnDestination(double lat, double lng, String name) {
        // Boş isim gelirse "Destination" ile doldur
        if (name == null || name.trim().isEmpty()) {
            name = "Destination";
        } else {
            name = name.trim();
        }

        // When opened by a VIEW intent there is no caller waiting for a result, so the dashboard
        // is started directly. With CLEAR_TOP and SINGLE_TOP, a running DigitalMainActivity is
        // brought forward instead of being stacked again.
        if (fromViewIntent) {
            Intent nav = new Intent(SearchActivity.this, DigitalMainActivity.class);
            nav.putExtra("extra_dest_lat", lat);
            nav.putExtra("extra_dest_lng", lng);
            nav.putExtra("extra_dest_name", name);
            nav.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(nav);
            finish();
        } else {
            // When started for a result, the caller gets the same three extras with RESULT_OK.
            Intent result = new Intent();
            result.putExtra("extra_dest_lat", lat);
            result.putExtra("extra_dest_lng", lng);
            result.putExtra("extra_dest_name", name);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /**
     * Returns true once it has either returned a destination or opened autocomplete, and false
     * when onCreate should fall back to the recent-destination dialog.
     */
    public final boolean handleGeoIntent(Intent intent) {
        if (intent == null) return false;
        Uri uri = intent.getData();
        if (uri == null) return false;

        // VIEW ile gelindi mi kontrol et (dışarıdan geo: intent'i)
        fromViewIntent = Intent.ACTION_VIEW.equals(intent.getAction());

        if (!"geo".equalsIgnoreCase(uri.getScheme())) return false;

        String query = null;
        try {
            // Pairs are split on the still-encoded text, so an encoded '&' or '=' inside a value
            // cannot break a pair. Keys and values are decoded only after splitting.
            String encoded = uri.getEncodedSchemeSpecificPart();
            if (encoded != null) {
                int qIdx = encoded.indexOf('?');
                // A trailing '?' with nothing after it is treated as having no parameters.
                if (qIdx >= 0 && qIdx < encoded.length() - 1) {
                    String params = encoded.substring(qIdx + 1);
                    for (String pair : params.split("&")) {
                        if (pair == null || pair.isEmpty()) continue;
                        int eq = pair.indexOf('=');
                        // A pair without '=' uses the whole pair as its key and gets an empty
                        // value.
                        String key = eq >= 0 ? pair.substring(0, eq) : pair;
                        if ("q".equalsIgnoreCase(Uri.decode(key))) {
                            String val = eq >= 0 ? pair.substring(eq + 1) : "";
                            query = Uri.decode(val.replace('+', ' '));
                            // Uri.decode leaves '+' as it is, so it is turned into a space before
                            // decoding. For example, "q=Main+St%20(Home)" gives "Main St (Home)".
                            // An encoded "%2B" stays a plus.
                            query = query.trim();
                            // Only the first q parameter is used.
                            break;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // On a parse error the code falls back to the coordinate part before '?'.
            Log.e("GEO_SEARCH", "Geo query parse failed", t);
        }

        String scheme;
        // A query such as "48.85,2.35(Tower)" is itself tried as coordinates. Without one,
        // "geo:41.0,29.0?z=10" reduces to "41.0,29.0".
        if (query != null && !query.trim().isEmpty()) {
            scheme = query;
        } else {
            // Sorgu kısmını at, yalnızca koordinat kısmı kalsın
            scheme = uri.getSchemeSpecificPart();
            if (scheme != null) {
                int qMark = scheme.indexOf('?');
                if (qMark >= 0) scheme = scheme.substring(0, qMark);
            }
        }

        if (scheme != null) {
            scheme = scheme.trim();
            // Text in parentheses is cut off before splitting. "48.85,2.35(Tower)" gives the parts
            // "48.85" and "2.35", and any parts after the second, such as altitude, are ignored.
            int parenIdx = scheme.indexOf('(');
            String numericPart = parenIdx >= 0 ? scheme.substring(0, parenIdx).trim() : scheme;
            String[] parts = numericPart.split(",");

            // Numeric lat,lng
            if (parts.length >= 2) {
                // Non-numeric text such as "Main St" throws here, the exception is swallowed, and
                // the code goes on to the autocomplete branch.
                try {
                    double lat = Double.parseDouble(parts[0].trim());
                    double lng = Double.parseDouble(parts[1].trim());

                    // The fallback label follows the device language code, with English for any
                    // language not listed.
                    String lang = Locale.getDefault().getLanguage();
                    String fallbackName = lang.equals("tr") ? "Konum"
                            : lang.equals("de") ? "Standort"
                            : lang.equals("it") ? "Posizione"
                            : lang.equals("fr") ? "Position"
                            : lang.equals("es") ? "Ubicación"
                            : lang.equals("pt") ? "Localização"
                            : "Location";

                    // The label comes from the outermost parentheses in the query. For example,
                    // "1,2(Home (2))" gives "Home (2)", while "1,2()" or a query with no
                    // parentheses gives the fallback.
                    String name = fallbackName;
                    if (query != null) {
                        int openIdx = query.indexOf('(');
                        int closeIdx = query.lastIndexOf(')');
                        if (openIdx >= 0 && closeIdx > openIdx) {
                            name = query.substring(openIdx + 1, closeIdx).trim();
                            if (name.isEmpty()) name = fallbackName;
                        } else {
                            // Name(...) yoksa yerel varsayılan adı kullan
                            name = fallbackName;
                        }
                    }

                    returnDestination(lat, lng, name);
                    return true;
                } catch (Throwable ignored) {}
            }
        }

        // A query that is not coordinates becomes the prefilled autocomplete text.
        if (query != null && !query.trim().isEmpty()) {
            launchAutocomplete(query.trim());
            return true;
        }
        return false;
    }

    /**
     * Each launch gets a fresh session token, and the selected place comes back through
     * autocompleteLauncher.
     */
    public final void launchAutocomplete(String initialQuery) {
        AutocompleteSessionToken sessionToken = AutocompleteSessionToken.newInstance();
        Intent intent = new PlaceAutocomplete.IntentBuilder()
                .setAutocompleteSessionToken(sessionToken)
                .setInitialQuery(initialQuery)
                .setAutocompleteUiCustomization(AutocompleteUiCustomization.builder().build())
                .build(this);
        autocompleteLauncher.launch(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.BLACK));
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);

        // Places SDK başlat
        if (!Places.isInitialized()) {
            // Places is initialized only once per process. The API key comes from a string
            // resource.
            Places.initializeWithNewPlacesApiEnabled(getApplicationContext(), getString(2132017377));
        }
        placesClient = Places.createClient(this);

        // geo: / geo:0,0?q=... ile gelinmişse onu işle; yoksa autocomplete'e düş
        if (handleGeoIntent(getIntent())) {
            return;
        }

        List<SensorSample> recent = AppUtils.loadRecentDestinations(getApplicationContext());
        if (recent.isEmpty()) {
            // Hiç recent yoksa doğrudan autocomplete
            launchAutocomplete("");
            return;
        }

        // Sadece adı olan ilk 5 kaydı al
        List<SensorSample> recentWithNames = new ArrayList<>();
        // Skips null entries and entries with blank labels, and stops at five. For example, eight
        // stored entries, two of them unnamed, give the first five named ones in stored order.
        for (SensorSample d : recent) {
            if (d == null) continue;
            if (d.label == null || d.label.trim().isEmpty()) continue;
            LatLng ll = new LatLng(d.first, d.second);
            recentWithNames.add(d);
            if (recentWithNames.size() == 5) break;
        }

        // If every recent entry lacks a label, the dialog would hold only the search entry, so
        // autocomplete opens instead.
        if (recentWithNames.isEmpty()) {
            // Liste boş ise doğrudan autocomplete
            launchAutocomplete("");
            return;
        }

        // Dialog texts follow the device language code, with English as the default.
        String lang = java.util.Locale.getDefault().getLanguage();
        String recentTitle, searchItem, cancelText;
        switch (lang) {
            case "tr":
                recentTitle = "SON HEDEFLER";
                searchItem = "Yeni adres ara";
                cancelText = "Vazgeç";
                break;
            case "de":
                recentTitle = "LETZTE ZIELE";
                searchItem = "Neues Ziel suchen";
                cancelText = "Abbrechen";
                break;
            case "it":
                recentTitle = "DESTINAZIONI RECENTI";
                searchItem = "Cerca una destinazione";
                cancelText = "Annulla";
                break;
            case "fr":
                recentTitle = "DESTINATIONS RÉCENTES";
                searchItem = "Rechercher une destination";
                cancelText = "Annuler";
                break;
            case "es":
                recentTitle = "DESTINOS RECIENTES";
                searchItem = "Buscar un destino";
                cancelText = "Cancelar";
                break;
            case "pt":
                recentTitle = "DESTINOS RECENTES";
                searchItem = "Pesquisar destino";
                cancelText = "Cancelar";
                break;
            default:
                recentTitle = "RECENT DESTINATIONS";
                searchItem = "Search a destination";
                cancelText = "Cancel";
                break;
        }

        // 1) Ekran yönünü algıla (portrait/landscape)
        boolean isLand = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        final float dp = getResources().getDisplayMetrics().density;

        // 2) Liste maddeleri: üstte "Yeni adres ara...", altta recent’ler
        final ArrayList<String> choices = new ArrayList<>();
        // The search entry sits at position 0, so recentWithNames entry i is at choice position
        // i+1. The click listener gets recentWithNames in that same order.
        choices.add("⌕  " + searchItem); // 0. index: autocomplete
        for (SensorSample r : recentWithNames) {
            choices.add("↺  " + r.label);
        }

        // 3) Özel başlık
        android.widget.TextView header = new android.widget.TextView(this);
        header.setText(recentTitle);
        header.setTextColor(Color.WHITE);
        header.setTextSize(isLand ? 16 : 18);
        header.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        header.setGravity(Gravity.CENTER);
        // Padding is given in dp and converted to pixels. At density 2.0, this gives 32 px
        // horizontally and 24 px (landscape) or 36 px vertically.
        int hp = Math.round(16 * dp);
        int vp = Math.round((isLand ? 12 : 18) * dp);
        header.setPadding(hp, vp, hp, vp);
        header.setBackgroundColor(0xFF0B1F3A);

        // Adapter
        SearchResultAdapter adapter =
                new SearchResultAdapter(this, choices, isLand, dp);

        // The title view, adapter and listeners are all placed on the builder's params before
        // create() builds the dialog from them.
        StatusException builder = new StatusException(this);
        AlertParams params = builder.params;
        params.customTitleView = header;
        ChoiceClickListener choiceListener = new ChoiceClickListener(0, this, recentWithNames);
        params.adapter = adapter;
        params.onClickListener = choiceListener;
        ClickListener cancelListener = new ClickListener(this, 0);
        params.negativeButtonText = cancelText;
        params.negativeButtonListener = cancelListener;
        params.onCancelListener = new CancelListener(this);

        Dialog dlg = builder.create();

        // Styling runs on show, after the dialog window exists.
        dlg.setOnShowListener(new DialogStyler(this, dp, isLand));

        dlg.show();
    }

    // Uygulama açıkken yeni bir geo: isteği gelirse yeniden işle
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. The boolean result is ignored, so a new
        // non-geo intent changes nothing else.
        setIntent(intent);
        handleGeoIntent(intent);
    }
}
