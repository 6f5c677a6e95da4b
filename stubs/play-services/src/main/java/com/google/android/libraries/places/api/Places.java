/*
 * Stand-in for the Places SDK's com.google.android.libraries.places.api.Places. Its clients ask the
 * stand-in server for predictions and place details over HTTP (see HttpPlacesClient). The server's
 * base URL is the setting places_base_url: the system property of that name or else the app's
 * string resource of that name.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static String apiKey;
    private static String baseUrl;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
        String url = System.getProperty("places_base_url");
        if (url == null || url.isEmpty()) {
            int id = context.getResources().getIdentifier("places_base_url", "string", context.getPackageName());
            url = id == 0 ? null : context.getString(id);
        }
        while (url != null && url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        baseUrl = url == null || url.isEmpty() ? null : url;
    }

    private static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new HttpPlacesClient(baseUrl, apiKey);
    }
}
