package com.dortavo.rmmanagement.networking

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.dortavo.rmmanagement.parser.DefaultParser
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.toast
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs the API calls and hands back the JSON body. The completion always runs on the main thread.
 */
object NetworkingUtils {

    private const val TAG = "NetworkingUtils"
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Sends a call to the lender's API. onCompletion gets true with the body of an HTTP success,
     * or false with the error body (null when there is none). A failure is shown to the user when
     * an activity is given and showErrorMessage is set; logResponse logs the outcome.
     */
    fun commonApiHelper(
        activity: Activity?,
        call: Call<ResponseBody>,
        showErrorMessage: Boolean = true,
        logResponse: Boolean = true,
        onCompletion: (isSuccess: Boolean, response: JSONObject?) -> Unit
    ) {
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val (isSuccess, json) = parse(response)
                if (logResponse) {
                    Log.d(TAG, "${call.request().url} -> ${response.code()}")
                }
                mainHandler.post {
                    if (!isSuccess && showErrorMessage) {
                        activity?.toast(json?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    }
                    onCompletion(isSuccess, json)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (logResponse) {
                    Log.e(TAG, "${call.request().url} failed: ${t.message}")
                }
                mainHandler.post {
                    if (showErrorMessage) {
                        activity?.toast(DEFAULT_ERROR_MESSAGE)
                    }
                    onCompletion(false, null)
                }
            }
        })
    }

    /**
     * Runs the call on the calling thread (never the main thread) and returns what onCompletion of
     * the other form would get.
     */
    fun commonApiHelper(activity: Activity?, call: Call<ResponseBody>): Pair<Boolean, JSONObject?> {
        return try {
            parse(call.execute())
        } catch (e: Exception) {
            Log.e(TAG, "${call.request().url} failed: ${e.message}")
            Pair(false, null)
        }
    }

    /**
     * Sends a call to the Salesforce REST API. The completion gets the success flag, the JSON body
     * and, on failure, the error message.
     */
    fun salesForceApiHelper(
        activity: Activity?,
        call: Call<ResponseBody>,
        showErrorMessage: Boolean = true,
        completion: (success: Boolean, jsonObject: JSONObject?, message: String?) -> Unit
    ) {
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val (isSuccess, json) = parse(response)
                val message = if (isSuccess) null else salesforceErrorMessage(json)
                mainHandler.post {
                    if (!isSuccess && showErrorMessage) {
                        activity?.toast(message ?: DEFAULT_ERROR_MESSAGE)
                    }
                    completion(isSuccess, json, message)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "${call.request().url} failed: ${t.message}")
                mainHandler.post {
                    if (showErrorMessage) {
                        activity?.toast(DEFAULT_ERROR_MESSAGE)
                    }
                    completion(false, null, t.message ?: DEFAULT_ERROR_MESSAGE)
                }
            }
        })
    }

    private fun parse(response: Response<ResponseBody>): Pair<Boolean, JSONObject?> {
        return if (response.isSuccessful) {
            Pair(true, DefaultParser.getJsonObjectFromResponse(response))
        } else {
            Pair(false, DefaultParser.getJsonObjectFromResponse(response.errorBody()))
        }
    }

    /**
     * The error body's "message", or the default message when the body has none.
     */
    private fun salesforceErrorMessage(json: JSONObject?): String {
        return json?.optString("message")?.takeIf { it.isNotEmpty() } ?: DEFAULT_ERROR_MESSAGE
    }
}
