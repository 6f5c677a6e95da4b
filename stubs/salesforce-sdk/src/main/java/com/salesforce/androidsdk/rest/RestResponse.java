/*
 * Stand-in for the Salesforce Mobile SDK's com.salesforce.androidsdk.rest.RestResponse: an HTTP
 * response of the REST API, its body read once and kept.
 */
package com.salesforce.androidsdk.rest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class RestResponse {

    private final Response response;
    private byte[] body;

    public RestResponse(Response response) {
        this.response = response;
    }

    public int getStatusCode() {
        return response.code();
    }

    public boolean isSuccess() {
        return response.isSuccessful();
    }

    /** Reads the whole body now (so that it can be read later on any thread), ignoring errors. */
    public void consumeQuietly() {
        try {
            consume();
        } catch (IOException e) {
            body = new byte[0];
        }
    }

    public synchronized void consume() throws IOException {
        if (body != null) {
            return;
        }
        ResponseBody responseBody = response.body();
        try {
            body = responseBody == null ? new byte[0] : responseBody.bytes();
        } finally {
            response.close();
        }
    }

    public byte[] asBytes() throws IOException {
        consume();
        return body;
    }

    public String asString() throws IOException {
        return new String(asBytes(), StandardCharsets.UTF_8);
    }

    public JSONObject asJSONObject() throws JSONException, IOException {
        return new JSONObject(asString());
    }

    public JSONArray asJSONArray() throws JSONException, IOException {
        return new JSONArray(asString());
    }

    @Override
    public String toString() {
        try {
            return asString();
        } catch (IOException e) {
            return e.toString();
        }
    }
}
