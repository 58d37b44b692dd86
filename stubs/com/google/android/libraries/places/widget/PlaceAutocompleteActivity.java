// Stand-in for the Google Places autocomplete screen (outside code): a text field and the
// predictions the places backend returns for it; picking one returns it with RESULT_OK.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

public class PlaceAutocompleteActivity extends Activity {
    public static final int RESULT_OK = Activity.RESULT_OK;
    public static final int RESULT_ERROR = 2;

    public final ArrayList<AutocompletePrediction> predictions = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private AutocompleteSessionToken token;
    private String tokenText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tokenText = getIntent().getStringExtra(PlaceAutocomplete.EXTRA_TOKEN);
        token = PlaceAutocomplete.token(tokenText);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText field = new EditText(this);
        field.setSingleLine(true);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
        root.addView(field);
        root.addView(list);
        setContentView(root);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        field.setText(getIntent().getStringExtra(PlaceAutocomplete.EXTRA_QUERY));
    }

    /** Asks the places backend for predictions of the query and lists them. */
    public void search(String query) {
        predictions.clear();
        adapter.clear();
        if (query == null || query.trim().isEmpty()) return;
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setQuery(query.trim())
                .setSessionToken(token)
                .build();
        Task<FindAutocompletePredictionsResponse> task = new PlacesClient().findAutocompletePredictions(request);
        // This check works only because the stub PlacesClient completes the task before returning;
        // a failed or missing backend just leaves the list empty, with no error shown.
        if (!task.isSuccessful()) return;
        List<AutocompletePrediction> found = task.getResult().getAutocompletePredictions();
        for (AutocompletePrediction prediction : found) {
            predictions.add(prediction);
            adapter.add(prediction.getFullText(null).toString());
        }
    }

    /** Returns the prediction at the position to the caller. */
    public void choose(int position) {
        AutocompletePrediction prediction = predictions.get(position);
        Intent data = new Intent();
        data.putExtra(PlaceAutocomplete.EXTRA_PLACE_ID, prediction.getPlaceId());
        data.putExtra(PlaceAutocomplete.EXTRA_PRIMARY, prediction.getPrimaryText(null).toString());
        data.putExtra(PlaceAutocomplete.EXTRA_SECONDARY, prediction.getSecondaryText(null).toString());
        data.putExtra(PlaceAutocomplete.EXTRA_TOKEN, tokenText);
        setResult(RESULT_OK, data);
        finish();
    }
}
