/*
 * Reads a Retrofit Response or a raw OkHttp ResponseBody fully into a string and parses it with
 * org.json. Each method catches any read or parse exception, logs it, and returns null. The
 * finally block closes the body whether parsing succeeded or not. Most variants also print the raw
 * text to standard output.
 */
package com.dortavo.rmmanagement.parser

import android.util.Log
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

object DefaultParser {

    /**
     * Log tag taken from the object's class name.
     */
    private val TAG = DefaultParser.javaClass.simpleName

    /**
     * If the body is null, responseText stays empty, the JSONObject constructor throws, and the
     * catch makes the result null.
     */
    fun getJsonObjectFromResponse(response: Response<ResponseBody>): JSONObject? {
        var jsonObject: JSONObject? = null
        var responseText = ""
        try {
            // use closes the reader once readText returns or throws.
            response.body()?.byteStream()?.bufferedReader()?.use { responseText = it.readText() }
            println("========= > JSON Response: $responseText")
            jsonObject = JSONObject(responseText)
        } catch (e: Exception) {
            Log.e(TAG, "error while getting json object from response: " + e.message)
        } finally {
            response.body()?.close()
        }
        return jsonObject
    }

    /**
     * Overload for a body obtained directly, such as an Observable result. A null body is handled
     * like a missing Response body.
     */
    fun getJsonObjectFromResponse(response: ResponseBody?): JSONObject? {
        var jsonObject: JSONObject? = null
        var responseText = ""
        try {
            response?.byteStream()?.bufferedReader()?.use { responseText = it.readText() }
            println("========= > JSON Response: $responseText")
            jsonObject = JSONObject(responseText)
        } catch (e: Exception) {
            Log.e(TAG, "error while getting json object from response: " + e.message)
        } finally {
            response?.close()
        }
        return jsonObject
    }

    fun getJsonArrayFromResponse(response: Response<ResponseBody>): JSONArray? {
        var jsonArray: JSONArray? = null
        var responseText = ""
        try {
            // The error body is read first, and a non-null success body then overwrites
            // responseText. A successful response therefore parses its body, while an error
            // response whose body() is null parses the error text. For example, a failed call
            // returning "[]" as its error body yields an empty JSONArray.
            response.errorBody()?.byteStream()?.bufferedReader()
                ?.use { responseText = it.readText() }

            response.body()?.byteStream()?.bufferedReader()?.use { responseText = it.readText() }
            println("========= > JSON Response: $responseText")
            jsonArray = JSONArray(responseText)
        } catch (e: Exception) {
            Log.e(TAG, "error while getting json array from response: " + e.message)
        } finally {
            // Both bodies are closed because either one may have been opened above.
            response.errorBody()?.close()
            response.body()?.close()
        }
        return jsonArray
    }

    /**
     * Raw-body counterpart of the array parser, with no error body to consult.
     */
    fun getJsonArrayFromResponse(response: ResponseBody?): JSONArray? {
        var jsonArray: JSONArray? = null
        var responseText = ""
        try {
            response?.byteStream()?.bufferedReader()
                ?.use { responseText = it.readText() }
            println("========= > JSON Response: $responseText")

            jsonArray = JSONArray(responseText)
        } catch (e: Exception) {
            Log.e(TAG, "error while getting json array from response: " + e.message)
        } finally {
            response?.close()
        }
        return jsonArray
    }

    /**
     * Same flow as the first object parser, but it prints nothing and logs the whole exception
     * string, including its class, rather than only the message.
     */
    fun getJsonFromResponse(response: Response<ResponseBody>): JSONObject? {
        var jsonArray: JSONObject? = null
        var responseText = ""
        try {
            response.body()?.byteStream()?.bufferedReader()?.use { responseText = it.readText() }
            jsonArray = JSONObject(responseText)
        } catch (e: Exception) {
            Log.e(TAG, "error while getting json from response: $e")
        } finally {
            response.body()?.close()
        }
        return jsonArray
    }
}
