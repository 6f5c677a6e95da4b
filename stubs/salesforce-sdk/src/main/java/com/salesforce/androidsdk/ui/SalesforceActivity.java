/*
 * Stand-in for the Salesforce Mobile SDK's com.salesforce.androidsdk.ui.SalesforceActivity: on
 * every resume it signs in (the stand-in SalesforceSDKManager's sign-in from settings, in place of
 * the OAuth page) if nobody is signed in, then passes the signed-in client, or null, to
 * onResume(RestClient).
 */
package com.salesforce.androidsdk.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.rest.ClientManager;
import com.salesforce.androidsdk.rest.RestClient;

public abstract class SalesforceActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        SalesforceSDKManager manager = SalesforceSDKManager.getInstance();
        if (manager.getUserAccountManager().getCurrentUser() == null) {
            manager.signIn();
        }
        new ClientManager(this, manager.getAccountType(), manager.getLoginOptions(),
                manager.shouldLogoutWhenTokenRevoked()).getRestClient(this, this::onResume);
    }

    public abstract void onResume(RestClient client);
}
