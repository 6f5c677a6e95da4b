/*
 * Stand-in for the Salesforce Mobile SDK's com.salesforce.androidsdk.accounts.UserAccount: the
 * signed-in user, read from the stand-in's settings (see SalesforceSDKManager).
 */
package com.salesforce.androidsdk.accounts;

/**
 * Has no refresh token, login server or community id, all of which the SDK's UserAccount carries.
 */
public class UserAccount {

    private final String authToken;
    private final String instanceServer;
    private final String idUrl;
    private final String orgId;
    private final String userId;
    private final String username;
    private final String firstName;
    private final String lastName;
    private final String displayName;
    private final String email;

    public UserAccount(String authToken, String instanceServer, String idUrl, String orgId, String userId,
                       String username, String firstName, String lastName, String displayName, String email) {
        this.authToken = authToken;
        this.instanceServer = instanceServer;
        this.idUrl = idUrl;
        this.orgId = orgId;
        this.userId = userId;
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.email = email;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getInstanceServer() {
        return instanceServer;
    }

    public String getIdUrl() {
        return idUrl;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
