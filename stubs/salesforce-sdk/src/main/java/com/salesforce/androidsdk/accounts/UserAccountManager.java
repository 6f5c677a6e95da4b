/*
 * Stand-in for the Salesforce Mobile SDK's com.salesforce.androidsdk.accounts.UserAccountManager:
 * answers for the one account that the stand-in SalesforceSDKManager has signed in.
 */
package com.salesforce.androidsdk.accounts;

import android.accounts.Account;

import com.salesforce.androidsdk.app.SalesforceSDKManager;

public class UserAccountManager {

    private final SalesforceSDKManager manager;

    public UserAccountManager(SalesforceSDKManager manager) {
        this.manager = manager;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public UserAccount getCurrentUser() {
        return manager.getSignedInUser();
    }

    /** The signed-in user as an Android account, or null when nobody is signed in. */
    public Account getCurrentAccount() {
        UserAccount user = getCurrentUser();
        return user == null ? null : new Account(user.getUsername(), manager.getAccountType());
    }
}
