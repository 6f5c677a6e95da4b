/*
 * Stand-in for the Salesforce Mobile SDK's com.salesforce.androidsdk.app.SalesforceSDKManager.
 *
 * There is no OAuth page. Signing in takes the account from settings, each read from the system
 * property of that name or else from the app's string resource of that name:
 *   salesforce_instance_url   the REST API's host (the stand-in server on this machine)
 *   salesforce_access_token, salesforce_org_id, salesforce_user_id, salesforce_username,
 *   salesforce_first_name, salesforce_last_name, salesforce_display_name, salesforce_email
 * Without an instance URL nobody is signed in. The account is signed in when the SDK starts and
 * when the login activity (SalesforceActivity) resumes with nobody signed in; a logout lasts until
 * that next sign-in, across restarts too.
 */
package com.salesforce.androidsdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.accounts.UserAccountManager;
import com.salesforce.androidsdk.rest.ClientManager;
import com.salesforce.androidsdk.rest.RestClient;

import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import okhttp3.OkHttpClient;

public class SalesforceSDKManager {

    private static final String TAG = "SalesforceSDKManager";
    private static final String PREFS = "salesforce_sdk_standin";
    private static final String KEY_SIGNED_OUT = "signed_out";
    private static final String KEY_DEVICE_ID = "device_id";

    private static SalesforceSDKManager instance;

    private final Context context;
    private final Set<String> features = new TreeSet<>();
    private final UserAccountManager userAccountManager = new UserAccountManager(this);
    private final ClientManager.LoginOptions loginOptions = new ClientManager.LoginOptions();
    private UserAccount user;
    private RestClient restClient;

    private SalesforceSDKManager(Context context) {
        this.context = context;
    }

    public static void initNative(Context context, Class<? extends Activity> mainActivity) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        instance = new SalesforceSDKManager(appContext);
        if (!instance.prefs().getBoolean(KEY_SIGNED_OUT, false)) {
            instance.signIn();
        }
    }

    public static SalesforceSDKManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SalesforceSDKManager.initNative was not called");
        }
        return instance;
    }

    public synchronized boolean registerUsedAppFeature(String appFeatureCode) {
        return features.add(appFeatureCode);
    }

    public UserAccountManager getUserAccountManager() {
        return userAccountManager;
    }

    public String getAccountType() {
        return context.getPackageName() + ".salesforce";
    }

    public ClientManager.LoginOptions getLoginOptions() {
        return loginOptions;
    }

    public boolean shouldLogoutWhenTokenRevoked() {
        return true;
    }

    /** A random id made on first use and kept for this installation. */
    public synchronized String getDeviceId() {
        String id = prefs().getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs().edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /** Ends the session: nobody is signed in and no client is handed out until the next sign-in. */
    public synchronized void logout(Activity frontActivity) {
        user = null;
        restClient = null;
        prefs().edit().putBoolean(KEY_SIGNED_OUT, true).apply();
        Log.i(TAG, "Logged out");
    }

    /**
     * The stand-in's login page: signs in the account that the settings describe. Returns the
     * signed-in user, or null when the settings name no instance URL.
     */
    public synchronized UserAccount signIn() {
        String instanceUrl = setting("salesforce_instance_url");
        if (instanceUrl == null) {
            Log.w(TAG, "No salesforce_instance_url setting: nobody can sign in");
            return null;
        }
        while (instanceUrl.endsWith("/")) {
            instanceUrl = instanceUrl.substring(0, instanceUrl.length() - 1);
        }
        String orgId = setting("salesforce_org_id");
        String userId = setting("salesforce_user_id");
        String firstName = setting("salesforce_first_name");
        String lastName = setting("salesforce_last_name");
        String displayName = setting("salesforce_display_name");
        if (displayName == null) {
            displayName = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
        }
        user = new UserAccount(setting("salesforce_access_token"), instanceUrl,
                instanceUrl + "/id/" + orgId + "/" + userId, orgId, userId, setting("salesforce_username"),
                firstName, lastName, displayName, setting("salesforce_email"));
        restClient = null;
        prefs().edit().putBoolean(KEY_SIGNED_OUT, false).apply();
        return user;
    }

    /** The signed-in user, or null. */
    public synchronized UserAccount getSignedInUser() {
        return user;
    }

    /** The client of the signed-in user (one for the session), or null when nobody is signed in. */
    public synchronized RestClient getSignedInRestClient() {
        if (user == null) {
            return null;
        }
        if (restClient == null) {
            restClient = new RestClient(user, new OkHttpClient());
        }
        return restClient;
    }

    private String setting(String name) {
        String value = System.getProperty(name);
        if (value == null || value.isEmpty()) {
            int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            value = id == 0 ? null : context.getString(id);
        }
        return value == null || value.isEmpty() ? null : value;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
