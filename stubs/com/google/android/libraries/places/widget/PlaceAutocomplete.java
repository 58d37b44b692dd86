// Stand-in for Google Places PlaceAutocomplete (outside code): the intent opens
// PlaceAutocompleteActivity; the chosen prediction and the session token come back in the result.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.widget.model.AutocompleteUiCustomization;

import java.util.HashMap;

public final class PlaceAutocomplete {
    static final String EXTRA_QUERY = "places/initial_query";
    static final String EXTRA_TOKEN = "places/session_token";
    static final String EXTRA_PLACE_ID = "places/place_id";
    static final String EXTRA_PRIMARY = "places/primary_text";
    static final String EXTRA_SECONDARY = "places/secondary_text";

    /** Tokens handed to the widget, by their text, so the result can return the same object. */
    private static final HashMap<String, AutocompleteSessionToken> TOKENS = new HashMap<>();

    private PlaceAutocomplete() {
    }

    static synchronized AutocompleteSessionToken token(String text) {
        return text == null ? null : TOKENS.get(text);
    }

    public static AutocompletePrediction getPredictionFromIntent(Intent intent) {
        String placeId = intent.getStringExtra(EXTRA_PLACE_ID);
        if (placeId == null) return null;
        return new AutocompletePrediction(placeId, intent.getStringExtra(EXTRA_PRIMARY), intent.getStringExtra(EXTRA_SECONDARY));
    }

    public static AutocompleteSessionToken getSessionTokenFromIntent(Intent intent) {
        return token(intent.getStringExtra(EXTRA_TOKEN));
    }

    public static final class IntentBuilder {
        private AutocompleteSessionToken token;
        private String initialQuery;

        public IntentBuilder setAutocompleteSessionToken(AutocompleteSessionToken token) {
            this.token = token;
            return this;
        }

        public IntentBuilder setInitialQuery(String query) {
            this.initialQuery = query;
            return this;
        }

        /**
         * The customization is ignored in this stub, so the widget always has its default look; in
         * the Places SDK it changes the widget's appearance.
         */
        public IntentBuilder setAutocompleteUiCustomization(AutocompleteUiCustomization customization) {
            return this;
        }

        public Intent build(Context context) {
            if (token == null) token = AutocompleteSessionToken.newInstance();
            synchronized (PlaceAutocomplete.class) {
                TOKENS.put(token.toString(), token);
            }
            Intent intent = new Intent(context, PlaceAutocompleteActivity.class);
            intent.putExtra(EXTRA_QUERY, initialQuery == null ? "" : initialQuery);
            intent.putExtra(EXTRA_TOKEN, token.toString());
            return intent;
        }
    }
}
