/*
 * Stand-in for the Salesforce Mobile SDK's com.salesforce.androidsdk.rest.RestRequest: a request
 * of the REST API, with its method, path under the instance URL and JSON body.
 */
package com.salesforce.androidsdk.rest;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * Builds requests whose paths sit under /services/data/{version}/, with query text and field lists
 * URL-encoded. Its RestMethod has only GET, POST, PATCH and DELETE, unlike the SDK's, which also
 * has PUT and HEAD.
 */
public class RestRequest {

    public enum RestMethod {GET, POST, PATCH, DELETE}

    private final RestMethod method;
    private final String path;
    private final JSONObject requestBody;

    public RestRequest(RestMethod method, String path, JSONObject requestBody) {
        this.method = method;
        this.path = path;
        this.requestBody = requestBody;
    }

    public RestMethod getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }

    public JSONObject getRequestBody() {
        return requestBody;
    }

    /** GET /services/data/{version}/query?q={soql} */
    public static RestRequest getRequestForQuery(String apiVersion, String q) {
        return new RestRequest(RestMethod.GET, servicesData(apiVersion) + "query?q=" + encode(q), null);
    }

    /** GET /services/data/{version}/sobjects/{type}/{id}[?fields=a,b] */
    public static RestRequest getRequestForRetrieve(String apiVersion, String objectType, String objectId,
                                                    List<String> fieldList) {
        String path = servicesData(apiVersion) + "sobjects/" + objectType + "/" + objectId;
        if (fieldList != null && !fieldList.isEmpty()) {
            path += "?fields=" + encode(String.join(",", fieldList));
        }
        return new RestRequest(RestMethod.GET, path, null);
    }

    /** POST /services/data/{version}/sobjects/{type} with the fields as JSON */
    public static RestRequest getRequestForCreate(String apiVersion, String objectType, Map<String, Object> fields) {
        return new RestRequest(RestMethod.POST, servicesData(apiVersion) + "sobjects/" + objectType,
                fields == null ? null : new JSONObject(fields));
    }

    /** PATCH /services/data/{version}/sobjects/{type}/{id} with the fields as JSON */
    public static RestRequest getRequestForUpdate(String apiVersion, String objectType, String objectId,
                                                  Map<String, Object> fields) {
        return new RestRequest(RestMethod.PATCH, servicesData(apiVersion) + "sobjects/" + objectType + "/" + objectId,
                fields == null ? null : new JSONObject(fields));
    }

    /** DELETE /services/data/{version}/sobjects/{type}/{id} */
    public static RestRequest getRequestForDelete(String apiVersion, String objectType, String objectId) {
        return new RestRequest(RestMethod.DELETE, servicesData(apiVersion) + "sobjects/" + objectType + "/" + objectId,
                null);
    }

    private static String servicesData(String apiVersion) {
        return "/services/data/" + apiVersion + "/";
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return method + " " + path + (requestBody == null ? "" : " " + requestBody);
    }
}
