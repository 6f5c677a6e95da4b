/*
 * Stand-in for the Salesforce Mobile SDK's com.salesforce.androidsdk.rest.RestClient: sends
 * RestRequests with OkHttp to the signed-in account's instance URL, with its access token.
 */
package com.salesforce.androidsdk.rest;

import com.salesforce.androidsdk.accounts.UserAccount;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends each RestRequest to the signed-in account's instance server, adding its access token as a
 * Bearer header. Unlike the SDK's RestClient, it never refreshes an expired token, so a 401 answer
 * simply reaches onSuccess.
 */
public class RestClient {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final UserAccount account;
    private OkHttpClient okHttpClient;

    public RestClient(UserAccount account, OkHttpClient okHttpClient) {
        this.account = account;
        this.okHttpClient = okHttpClient;
    }

    /** A builder that starts from this client's settings. */
    public OkHttpClient.Builder getOkHttpClientBuilder() {
        return okHttpClient.newBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * Sends the request on OkHttp's threads. Any HTTP answer goes to onSuccess (the callback checks
     * its status); a failure to get one goes to onError.
     */
    public void sendAsync(final RestRequest restRequest, final AsyncRequestCallback callback) {
        okHttpClient.newCall(buildRequest(restRequest)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                callback.onSuccess(restRequest, new RestResponse(response));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }
        });
    }

    private Request buildRequest(RestRequest restRequest) {
        RequestBody body = restRequest.getRequestBody() == null ? null
                : RequestBody.create(restRequest.getRequestBody().toString(), JSON);
        Request.Builder builder = new Request.Builder().url(account.getInstanceServer() + restRequest.getPath());
        if (account.getAuthToken() != null) {
            builder.header("Authorization", "Bearer " + account.getAuthToken());
        }
        switch (restRequest.getMethod()) {
            case POST:
                builder.post(body != null ? body : RequestBody.create(new byte[0], JSON));
                break;
            case PATCH:
                builder.patch(body != null ? body : RequestBody.create(new byte[0], JSON));
                break;
            case DELETE:
                builder.delete(body);
                break;
            default:
                builder.get();
        }
        return builder.build();
    }

    public interface AsyncRequestCallback {
        void onSuccess(RestRequest request, RestResponse response);

        void onError(Exception exception);
    }
}
