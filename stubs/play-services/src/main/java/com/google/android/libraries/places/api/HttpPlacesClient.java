/*
 * Part of the stand-in for the Places SDK: the PlacesClient that Places.createClient gives. It asks
 * the stand-in server, in the form of the Places web service:
 *   GET {base}/places/autocomplete?input=Q[&components=country:in][&sessiontoken=T]&key=K
 *       -> {"status":"OK","predictions":[{"place_id":..,"description":..}, ...]}
 *   GET {base}/places/details?place_id=ID&fields=place_id,name,formatted_address,address_components,geometry
 *       [&sessiontoken=T]&key=K
 *       -> {"status":"OK","result":{"place_id":..,"name":..,"formatted_address":..,
 *           "address_components":[{"long_name":..,"short_name":..,"types":[..]}],
 *           "geometry":{"location":{"lat":..,"lng":..}}}}
 * A failure (no answer, an HTTP error, a status other than OK or ZERO_RESULTS) fails the task with
 * an ApiException.
 */
package com.google.android.libraries.places.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Unlike the real client, which reaches Google's Places service itself, this one sends plain HTTP
 * GETs to the configured base URL and adds the key only when one is set.
 */
final class HttpPlacesClient implements PlacesClient {

    private static final OkHttpClient HTTP = new OkHttpClient();

    private final String baseUrl;
    private final String apiKey;

    HttpPlacesClient(String baseUrl, String apiKey) {
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        HttpUrl.Builder url = url("autocomplete");
        // With no base URL, or one HttpUrl cannot parse, the task fails at once with
        // DEVELOPER_ERROR and no request is made; the real client has no such setting.
        if (url == null) {
            return notConfigured();
        }
        url.addQueryParameter("input", request.getQuery() == null ? "" : request.getQuery());
        if (request.getCountry() != null) {
            url.addQueryParameter("components", "country:" + request.getCountry().toLowerCase(Locale.ROOT));
        }
        if (request.getSessionToken() != null) {
            url.addQueryParameter("sessiontoken", request.getSessionToken().toString());
        }
        return get(url, json -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            JSONArray array = json.optJSONArray("predictions");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject prediction = array.getJSONObject(i);
                predictions.add(new AutocompletePrediction(prediction.getString("place_id"),
                        prediction.optString("description")));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        HttpUrl.Builder url = url("details");
        if (url == null) {
            return notConfigured();
        }
        List<Place.Field> fields = request.getPlaceFields();
        List<String> names = new ArrayList<>();
        for (Place.Field field : fields) {
            names.add(webName(field));
        }
        url.addQueryParameter("place_id", request.getPlaceId());
        url.addQueryParameter("fields", String.join(",", names));
        return get(url, json -> {
            JSONObject result = json.getJSONObject("result");
            String id = fields.contains(Place.Field.ID) ? result.optString("place_id", request.getPlaceId()) : null;
            String name = fields.contains(Place.Field.NAME) ? optString(result, "name") : null;
            String address = fields.contains(Place.Field.ADDRESS) ? optString(result, "formatted_address") : null;
            LatLng latLng = null;
            JSONObject location = result.optJSONObject("geometry") == null ? null
                    : result.getJSONObject("geometry").optJSONObject("location");
            if (fields.contains(Place.Field.LAT_LNG) && location != null) {
                latLng = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
            }
            AddressComponents components = null;
            JSONArray array = result.optJSONArray("address_components");
            if (fields.contains(Place.Field.ADDRESS_COMPONENTS) && array != null) {
                List<AddressComponent> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject component = array.getJSONObject(i);
                    List<String> types = new ArrayList<>();
                    JSONArray typeArray = component.optJSONArray("types");
                    for (int j = 0; typeArray != null && j < typeArray.length(); j++) {
                        types.add(typeArray.getString(j));
                    }
                    list.add(new AddressComponent(component.optString("long_name"),
                            optString(component, "short_name"), types));
                }
                components = new AddressComponents(list);
            }
            return new FetchPlaceResponse(new Place(id, name, address, latLng, components));
        });
    }

    private static String webName(Place.Field field) {
        switch (field) {
            case ID:
                return "place_id";
            case NAME:
                return "name";
            case ADDRESS:
                return "formatted_address";
            case ADDRESS_COMPONENTS:
                return "address_components";
            // Every field other than these four is asked for as geometry, and only LAT_LNG is read
            // back from it, so other requested fields come back null, where the real SDK fills
            // them.
            default:
                return "geometry";
        }
    }

    private static String optString(JSONObject json, String name) {
        return json.isNull(name) ? null : json.optString(name, null);
    }

    private HttpUrl.Builder url(String path) {
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl + "/places/" + path);
        if (base == null) {
            return null;
        }
        HttpUrl.Builder builder = base.newBuilder();
        if (apiKey != null) {
            builder.addQueryParameter("key", apiKey);
        }
        return builder;
    }

    private static <T> Task<T> notConfigured() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR,
                "No places_base_url setting")));
    }

    private interface Parser<T> {
        T parse(JSONObject json) throws JSONException;
    }

    private static <T> Task<T> get(HttpUrl.Builder url, Parser<T> parser) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        HTTP.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (!response.isSuccessful()) {
                        source.setException(new ApiException(new Status(CommonStatusCodes.ERROR,
                                "HTTP " + response.code() + " " + text)));
                        return;
                    }
                    JSONObject json = new JSONObject(text);
                    String status = json.optString("status", "OK");
                    if (!status.equals("OK") && !status.equals("ZERO_RESULTS")) {
                        source.setException(new ApiException(new Status(CommonStatusCodes.ERROR,
                                json.optString("error_message", status))));
                        return;
                    }
                    source.setResult(parser.parse(json));
                } catch (IOException | JSONException | RuntimeException e) {
                    source.trySetException(new ApiException(new Status(CommonStatusCodes.ERROR, e.toString())));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                source.setException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.toString())));
            }
        });
        return source.getTask();
    }
}
