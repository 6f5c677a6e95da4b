/*
 * Stand-in for the Salesforce Mobile SDK's com.salesforce.androidsdk.rest.ApiVersionStrings.
 */
package com.salesforce.androidsdk.rest;

import android.content.Context;

public class ApiVersionStrings {

    public static final String VERSION_NUMBER = "v47.0";

    public static String getVersionNumber(Context context) {
        return VERSION_NUMBER;
    }
}
