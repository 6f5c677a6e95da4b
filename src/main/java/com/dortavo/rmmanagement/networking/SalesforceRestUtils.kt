/*
 * Wraps the Salesforce Mobile SDK REST client for the app's record work. Each query or create,
 * retrieve, update and delete call first gets a logged-in RestClient through getRestClient, then
 * sends one request asynchronously. The caller gets either parsed JSON or an error message, on the
 * activity's UI thread. When no client can be had, the user is warned and logged out, and the
 * caller's completion is not invoked. Three other calls hand requests built by SFApiService to
 * NetworkingUtils instead. Document uploads chain createObject and performQuery, so each step
 * starts only inside the previous step's completion.
 */
package com.dortavo.rmmanagement.networking

import android.app.Activity
import android.net.Uri
import android.util.Log
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.encoder
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.toast
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.ClientManager
import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import com.salesforce.androidsdk.util.EventsObservable
import org.json.JSONObject
import java.util.concurrent.TimeUnit

object SalesforceRestUtils {

    /**
     * Resolves to the object's simple class name, "SalesforceRestUtils", and is the log tag for
     * every message below.
     */
    val TAG = this.javaClass.simpleName

    const val API_VERSION = "v47.0"
    const val BANK_PICKER_LIST_OBJECT_ID = "0Nt900000008OQJCA2"

    /**
     * Asks the SDK's account manager for an authenticated client and invokes completion only when
     * one comes back. The timeout, in seconds, sets the read and write limits, while connecting
     * always gets 60 seconds; for example, a timeout of 120 gives connect 60s, read 120s and write
     * 120s.
     */
    fun getRestClient(activity: Activity?, timeout : Int = 45, completion: (RestClient) -> Unit) {
        val accountType = SalesforceSDKManager.getInstance().accountType
        val loginOptions = SalesforceSDKManager.getInstance().loginOptions
        val clientManager =
            ClientManager(activity, accountType, loginOptions, SalesforceSDKManager.getInstance().shouldLogoutWhenTokenRevoked())

        clientManager.getRestClient(activity) {
            // A null client means there is no usable session. The user is warned if an activity
            // exists, then logged out, and completion is never called, so a caller waiting on it
            // gets no result.
            if (it == null) {
                if (activity != null) {
                    activity.toast(
                        "Your login session has been expired or invalid. " +
                                "Please Login again to access your account."
                    )
                }
                SalesforceSDKManager.getInstance().logout(activity)
            } else {
                // Fires the SDK's RenditionComplete event before the client is handed on.
                EventsObservable.get()
                    .notifyEvent(EventsObservable.EventType.RenditionComplete)
                // The builder's timeouts take effect only once a new OkHttpClient is built from it
                // and assigned back to the client. That is why the build and assignment follow the
                // three setters; without them the client keeps its previous limits.
                val httpAccess = it.okHttpClientBuilder
                httpAccess.connectTimeout(60, TimeUnit.SECONDS)
                httpAccess.readTimeout(timeout.toLong(), TimeUnit.SECONDS)
                httpAccess.writeTimeout(timeout.toLong(), TimeUnit.SECONDS)
                it.okHttpClient = httpAccess.build()

                completion(it)
            }
        }
    }

    /**
     * Runs a SOQL query and passes back the response object, whose result rows sit under
     * "records", or null with an error message. The status handling here is shared, line for line,
     * by retrieveObject and createObject.
     */
    fun performQuery(
        activity: Activity?,
        soql: String,
        timeout: Int = 45,
        completion: (json: JSONObject?, message: String?) -> Unit,
    ) {
        val restRequest =
            RestRequest.getRequestForQuery(ApiVersionStrings.getVersionNumber(activity), soql)

        getRestClient(activity, timeout) { client ->
            client.sendAsync(restRequest, object : RestClient.AsyncRequestCallback {
                override fun onSuccess(request: RestRequest, response: RestResponse) {
                    response.consumeQuietly()
                    try {
                        // The result is delivered on the main thread so callers can touch views.
                        // If activity is null, nothing is posted and completion is skipped.
                        activity?.runOnUiThread {
                            Log.d(TAG, "status code: ${response.statusCode} | isSuccess ${response.isSuccess}")
                            Log.d(TAG, "returned query response: $response")

                            // The error branch needs both a non-201 status and a false success
                            // flag, so a 400 takes it while a 200 goes to the success branch.
                            // Salesforce error bodies are a JSON array of error objects, so only
                            // the first entry's message is reported. A body that is not an array,
                            // or an empty array, falls back to DEFAULT_ERROR_MESSAGE.
                            if (response.statusCode != 201 && response.isSuccess.not()) {
                                // runCatching turns a body that cannot be read as an array into
                                // null instead of throwing.
                                val errorArray = runCatching { response.asJSONArray() }.getOrNull()

                                if (errorArray != null && errorArray.length() > 0) {
                                    val nestedObject = errorArray.getJSONObject(0)
                                    val message = nestedObject.getMessage()

                                    completion(null, message)
                                } else {
                                    completion(null, DEFAULT_ERROR_MESSAGE)
                                }
                            } else {
                                completion(response.asJSONObject(), null)
                            }
                        }
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                // Transport failures and exceptions passed on from onSuccess end here. The
                // completion receives a null result and the exception's message, which may itself
                // be null.
                override fun onError(exception: Exception) {
                    Log.e(TAG, "error while performing salesforce query request: ${exception.message}")
                    activity?.runOnUiThread {
                        completion(null, exception.message)
                    }
                }
            })
        }
    }

    /**
     * Fetches one record of objectType by id, limited to the fields in fieldList, and reports the
     * outcome the same way as performQuery.
     */
    fun retrieveObject(
        activity: Activity?,
        objectType: SalesforceObjectType,
        objectId: String,
        fieldList: List<String>,
        timeout: Int = 45,
        completion: (json: JSONObject?, message: String?) -> Unit,
    ) {
        getRestClient(activity, timeout) { client ->
            val restRequest = RestRequest.getRequestForRetrieve(
                ApiVersionStrings.getVersionNumber(activity),
                objectType.value,
                objectId,
                fieldList
            )

            client.sendAsync(restRequest, object : RestClient.AsyncRequestCallback {
                override fun onSuccess(request: RestRequest, response: RestResponse) {
                    response.consumeQuietly()
                    try {
                        activity?.runOnUiThread {
                            Log.d(TAG, "status code: ${response.statusCode} | isSuccess ${response.isSuccess}")
                            Log.d(TAG, "returned retrieve object response: $response")

                            if (response.statusCode != 201 && response.isSuccess.not()) {
                                val errorArray = runCatching { response.asJSONArray() }.getOrNull()

                                if (errorArray != null && errorArray.length() > 0) {
                                    val nestedObject = errorArray.getJSONObject(0)
                                    val message = nestedObject.getMessage()

                                    completion(null, message)
                                } else {
                                    completion(null, DEFAULT_ERROR_MESSAGE)
                                }
                            } else {
                                completion(response.asJSONObject(), null)
                            }
                        }
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(exception: Exception) {
                    Log.e(TAG, "error while retrieving salesforce object: ${exception.message}")
                    activity?.runOnUiThread {
                        completion(null, exception.message)
                    }
                }
            })
        }
    }

    /**
     * Inserts a record built from params, a map of field names to values, and passes back the
     * creation response. Both upload methods read that response's "id" key as the new record's id.
     */
    fun createObject(
        activity: Activity?,
        objectType: SalesforceObjectType,
        params: HashMap<String, Any>,
        timeout: Int = 45,
        completion: (json: JSONObject?, message: String?) -> Unit,
    ) {
        getRestClient(activity, timeout) { client ->
            val restRequest = RestRequest.getRequestForCreate(
                ApiVersionStrings.getVersionNumber(activity),
                objectType.value,
                params
            )

            client.sendAsync(restRequest, object : RestClient.AsyncRequestCallback {
                override fun onSuccess(request: RestRequest, response: RestResponse) {
                    response.consumeQuietly()
                    try {
                        activity?.runOnUiThread {
                            Log.d(TAG, "status code: ${response.statusCode} | isSuccess ${response.isSuccess}")
                            Log.d(TAG, "returned create object response: $response")

                            if (response.statusCode != 201 && response.isSuccess.not()) {
                                val errorArray = runCatching { response.asJSONArray() }.getOrNull()

                                if (errorArray != null && errorArray.length() > 0) {
                                    val nestedObject = errorArray.getJSONObject(0)
                                    val message = nestedObject.getMessage()

                                    completion(null, message)
                                } else {
                                    completion(null, DEFAULT_ERROR_MESSAGE)
                                }
                            } else {
                                completion(response.asJSONObject(), null)
                            }
                        }
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(exception: Exception) {
                    Log.e(TAG, "error while creating salesforce object: ${exception.message}")
                    activity?.runOnUiThread {
                        completion(null, exception.message)
                    }
                }
            })
        }
    }

    /**
     * Writes the fields in params onto an existing record and reports only success or failure,
     * since no body is parsed on success.
     */
    fun updateObject(
        activity: Activity?,
        objectType: SalesforceObjectType,
        objectId: String,
        params: HashMap<String, Any>,
        timeout: Int = 45,
        completion: (success: Boolean, message: String?) -> Unit,
    ) {
        getRestClient(activity, timeout) { client ->
            val restRequest = RestRequest.getRequestForUpdate(
                ApiVersionStrings.getVersionNumber(activity),
                objectType.value,
                objectId,
                params
            )

            client.sendAsync(restRequest, object : RestClient.AsyncRequestCallback {
                override fun onSuccess(request: RestRequest, response: RestResponse) {
                    response.consumeQuietly()
                    try {
                        activity?.runOnUiThread {
                            Log.d(TAG, "status code: ${response.statusCode} | isSuccess ${response.isSuccess}")
                            Log.d(TAG, "returned update object response: $response")

                            // Here 204 is the status exempt from the error branch. For example, a
                            // 404 gives false with the first error message, while any response
                            // flagged as a success reports true.
                            if (response.statusCode != 204 && response.isSuccess.not()) {
                                val errorArray = runCatching { response.asJSONArray() }.getOrNull()

                                if (errorArray != null && errorArray.length() > 0) {
                                    val nestedObject = errorArray.getJSONObject(0)
                                    val message = nestedObject.getMessage()

                                    completion(false, message)
                                } else {
                                    completion(false, DEFAULT_ERROR_MESSAGE)
                                }
                            } else {
                                completion(true, null)
                            }
                        }
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(exception: Exception) {
                    Log.e(TAG, "error while updating salesforce object: ${exception.message}")
                    activity?.runOnUiThread {
                        completion(false, exception.message)
                    }
                }
            })
        }
    }

    /**
     * Removes one record by id; the outcome handling, including the 204 check, matches
     * updateObject.
     */
    fun deleteObject(
        activity: Activity?,
        objectType: SalesforceObjectType,
        objectId: String,
        timeout: Int = 45,
        completion: (success: Boolean, message: String?) -> Unit,
    ) {
        getRestClient(activity, timeout) { client ->
            val restRequest = RestRequest.getRequestForDelete(
                ApiVersionStrings.getVersionNumber(activity),
                objectType.value,
                objectId
            )

            client.sendAsync(restRequest, object : RestClient.AsyncRequestCallback {
                override fun onSuccess(request: RestRequest, response: RestResponse) {
                    response.consumeQuietly()
                    try {
                        activity?.runOnUiThread {
                            Log.d(TAG, "status code: ${response.statusCode} | isSuccess ${response.isSuccess}")
                            Log.d(TAG, "returned delete object response: $response")

                            if (response.statusCode != 204 && response.isSuccess.not()) {
                                val errorArray = runCatching { response.asJSONArray() }.getOrNull()

                                if (errorArray != null && errorArray.length() > 0) {
                                    val nestedObject = errorArray.getJSONObject(0)
                                    val message = nestedObject.getMessage()

                                    completion(false, message)
                                } else {
                                    completion(false, DEFAULT_ERROR_MESSAGE)
                                }
                            } else {
                                completion(true, null)
                            }
                        }
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(exception: Exception) {
                    Log.e(TAG, "error while deleting salesforce object: ${exception.message}")
                    activity?.runOnUiThread {
                        completion(false, exception.message)
                    }
                }
            })
        }
    }

    /**
     * Hands the call built by SFApiService.create(120) to NetworkingUtils.salesForceApiHelper and
     * forwards its three results unchanged. No RestClient from getRestClient is involved here.
     */
    fun convertLead(
        activity: Activity?,
        leadId: String,
        completion: (success: Boolean, jsonObject: JSONObject?, message: String?) -> Unit
    ) {
        NetworkingUtils.salesForceApiHelper(
            activity,
            SFApiService.create(120).convertLead(leadId)
        ) { success: Boolean, jsonObject: JSONObject?, message: String? ->
            completion(success, jsonObject, message)
        }
    }

    /**
     * Forwards the helper's results in the same way as convertLead, using a service from
     * SFApiService.create() and passing false as the helper's third argument.
     */
    fun requestPerfios(
        activity: Activity?,
        contactId: String,
        completion: (success: Boolean, jsonObject: JSONObject?, message: String?) -> Unit
    ) {
        NetworkingUtils.salesForceApiHelper(activity,
                SFApiService.create().perfiosRequest(contactId), false) { success: Boolean, jsonObject: JSONObject?, message: String? ->
            completion(success, jsonObject, message)
        }
    }

    /**
     * Forwards the helper's results in the same way, but the service comes from
     * SFApiService.createReactiveClient(60).
     */
    fun getGlobalValueSet(
        activity: Activity?,
        objectId: String,
        completion: (success: Boolean, jsonObject: JSONObject?, message: String?) -> Unit
    ) {
        NetworkingUtils.salesForceApiHelper(
                activity,
                SFApiService.createReactiveClient(60).getGlobalValueSet(objectId)
        ) { success: Boolean, jsonObject: JSONObject?, message: String? ->
            completion(success, jsonObject, message)
        }
    }

    /**
     * Collects valueName from each entry of Metadata.customValue, in order, and uses "NA" when an
     * entry lacks one. For example, {"Metadata":{"customValue":[{"valueName":"Gold"},{}]}} yields
     * ["Gold", "NA"]. A missing Metadata or customValue yields an empty list.
     */
    fun getPickerList(json: JSONObject): ArrayList<String> {
        val list = arrayListOf<String>()

        json.optJSONObject("Metadata")?.optJSONArray("customValue")?.let { arr ->
            for (index in 0 until arr.length()) {
                val jsonObj = arr.getJSONObject(index)
                list.add(jsonObj.optString("valueName", "NA"))
            }
        }

        return list
    }

    /**
     * Sends a file as an Attachment record under the parent objectId and passes back the new id.
     * The name is the prefix followed by the path's last segment, so prefix "KYC_" and path
     * "/files/pan.jpg" give "KYC_pan.jpg".
     */
    fun uploadDocument(
        activity: Activity?,
        sfDocumentInitialName: String,
        documentPath: String,
        objectId: String,
        completion: (documentId: String?, errorMessage: String?) -> Unit
    ) {
        val fileName = sfDocumentInitialName + Uri.parse(documentPath).lastPathSegment
        val encode = encoder(documentPath)

        val params = HashMap<String, Any>()

        params["Name"] = fileName
        params["Body"] = encode
        params["parentId"] = objectId

        // The encoded content from encoder travels as the Body field in this single create
        // request, with a 120-second timeout instead of the default 45.
        createObject(
            activity,
            SalesforceObjectType.ATTACHMENT,
            params,
            120
        ) { json: JSONObject?, message: String? ->
            if (json != null) {
                val id = json.get("id") as String
                completion(id, null)
            } else {
                completion(null, message)
            }
        }
    }

    /**
     * Uploading takes three chained calls: create a ContentVersion, query its ContentDocumentId,
     * then create a ContentDocumentLink to objectId. Completion gets an id only when the link is
     * created, and an error for every failing step.
     */
    fun uploadContentDocumentOnSF(
        activity: Activity?,
        sfDocumentInitialName: String,
        documentPath: String,
        objectId: String,
        completion: (documentId: String?, errorMessage: String?) -> Unit
    ) {

        val fileName = sfDocumentInitialName + Uri.parse(documentPath).lastPathSegment
        val encode = encoder(documentPath)

        val params = HashMap<String, Any>()

        // Title and PathOnClient both get the same prefixed file name, and VersionData carries the
        // encoded content.
        params["Title"] = fileName
        params["PathOnClient"] = fileName
        params["VersionData"] = encode

        createObject(
            activity,
            SalesforceObjectType.CONTENT_VERSION,
            params,
            120
        ) { json, message ->
            json?.let {
                val versionId = it.get("id")

                // The id Salesforce returned for the new version is placed into the filter, so the
                // query selects that one row.
                val soql = "SELECT ContentDocumentId FROM ContentVersion WHERE Id = '${versionId}'"

                // The query runs with the default 45-second timeout, unlike the 120 seconds given
                // to both creates.
                performQuery(activity, soql) { jsonVal, messageVal ->
                    jsonVal?.let {
                        it.optJSONArray("records")?.let { records ->
                            if (records.length() > 0) {
                                val versionRecord = records.getJSONObject(0)

                                // optString returns an empty string when the field is absent or
                                // null. So an empty string, not null, is what marks a missing
                                // document id.
                                val contentDocId = versionRecord.optString("ContentDocumentId")

                                contentDocId?.let { documentId ->
                                    if (documentId.isNotEmpty()) {
                                        val paramsNew = HashMap<String, Any>()

                                        paramsNew["ContentDocumentId"] = documentId
                                        paramsNew["LinkedEntityId"] = objectId
                                        // ShareType "V" gives the linked record viewer access to
                                        // the document.
                                        paramsNew["ShareType"] = "V"

                                        createObject(
                                            activity,
                                            SalesforceObjectType.DOC_LINK,
                                            paramsNew,
                                            120
                                        ) { jsonNew: JSONObject?, messageNew: String? ->
                                            jsonNew?.let {
                                                val id = it.get("id") as String
                                                completion(id, null)
                                            } ?: completion(null, messageNew ?: DEFAULT_ERROR_MESSAGE)
                                        }
                                        // Returning here stops the fall-through error below from
                                        // firing once the link request is under way. The link's
                                        // own callback then reports the result.
                                        return@performQuery
                                    }
                                }
                            }
                        }
                    }
                    // Reached when the query failed, returned no records, or gave an empty
                    // ContentDocumentId. In the last two cases messageVal is null, so the default
                    // message is sent.
                    completion(null, messageVal ?: DEFAULT_ERROR_MESSAGE)
                }
            } ?: completion(null, message ?: DEFAULT_ERROR_MESSAGE)
        }
    }
}
