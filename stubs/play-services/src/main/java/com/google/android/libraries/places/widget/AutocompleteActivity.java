/*
 * Stand-in for the Places SDK's com.google.android.libraries.places.widget.AutocompleteActivity: a
 * search box over a list of the predictions that the stand-in PlacesClient finds for what is typed;
 * picking one fetches its details and answers RESULT_OK with the place (Autocomplete
 * .getPlaceFromIntent), a failure answers RESULT_ERROR with its status (Autocomplete
 * .getStatusFromIntent), Back answers RESULT_CANCELED.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    private final List<AutocompletePrediction> predictions = new ArrayList<>();
    private final AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
    private PlacesClient client;
    private ArrayAdapter<String> adapter;
    private String lastQuery = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        client = Places.createClient(this);

        // The mode extra is never read, so FULLSCREEN and OVERLAY give the same full screen here,
        // unlike the SDK, whose overlay mode shows a smaller window.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        EditText search = new EditText(this);
        search.setHint("Search");
        search.setSingleLine(true);
        layout.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(predictions.get(position)));
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                find(s.toString().trim());
            }
        });
        setContentView(layout);
    }

    private void find(String query) {
        lastQuery = query;
        if (query.isEmpty()) {
            show(new ArrayList<>());
            return;
        }
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .setSessionToken(token)
                .build();
        client.findAutocompletePredictions(request)
                .addOnSuccessListener(this, response -> {
                    if (query.equals(lastQuery)) {
                        show(response.getAutocompletePredictions());
                    }
                })
                .addOnFailureListener(this, this::fail);
    }

    private void show(List<AutocompletePrediction> found) {
        predictions.clear();
        predictions.addAll(found);
        adapter.clear();
        for (AutocompletePrediction prediction : found) {
            adapter.add(prediction.getFullText(null).toString());
        }
        adapter.notifyDataSetChanged();
    }

    private void pick(AutocompletePrediction prediction) {
        List<Place.Field> fields = new ArrayList<>();
        ArrayList<String> names = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        if (names != null) {
            for (String name : names) {
                fields.add(Place.Field.valueOf(name));
            }
        }
        client.fetchPlace(FetchPlaceRequest.builder(prediction.getPlaceId(), fields).build())
                .addOnSuccessListener(this, response -> {
                    setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, response.getPlace()));
                    finish();
                })
                .addOnFailureListener(this, this::fail);
    }

    private void fail(Exception e) {
        Status status = e instanceof ApiException ? ((ApiException) e).getStatus()
                : new Status(CommonStatusCodes.ERROR, e.toString());
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, status));
        finish();
    }
}
