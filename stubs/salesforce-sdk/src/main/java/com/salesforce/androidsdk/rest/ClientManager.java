/*
 * Stand-in for the Salesforce Mobile SDK's com.salesforce.androidsdk.rest.ClientManager: hands out
 * the RestClient of the account that the stand-in SalesforceSDKManager has signed in.
 */
package com.salesforce.androidsdk.rest;

import android.app.Activity;
import android.content.Context;

import com.salesforce.androidsdk.app.SalesforceSDKManager;

public class ClientManager {

    public ClientManager(Context context, String accountType, LoginOptions loginOptions,
                         boolean revokedTokenShouldLogout) {
    }

    /** Calls back at once with the signed-in user's client, or with null when nobody is signed in. */
    public void getRestClient(Activity activityContext, RestClientCallback restClientCallback) {
        restClientCallback.authenticatedRestClient(SalesforceSDKManager.getInstance().getSignedInRestClient());
    }

    public interface RestClientCallback {
        void authenticatedRestClient(RestClient client);
    }

    /** The login settings of the real SDK; the stand-in signs in from its own settings instead. */
    public static class LoginOptions {
    }
}
