/*
 * Declares Retrofit endpoints for posting an Attachment, reading a tooling GlobalValueSet by id,
 * and two custom GET calls, then builds implementations from ApiClient clients. The no-argument
 * factories each cache one instance in a companion field. The timeout factories build a fresh
 * instance on every call.
 */
package com.dortavo.rmmanagement.networking

import io.reactivex.Observable
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SFApiService {
    /**
     * addAttachment and addAttachments post the same map body to the same path. They differ only
     * in return type: a Call to execute or enqueue, or an Observable, which needs a Retrofit
     * instance with an RxJava call adapter.
     */
    @POST("sobjects/Attachment")
    fun addAttachment(@Body options: HashMap<String, Any>): Call<ResponseBody>

    @POST("sobjects/Attachment")
    fun addAttachments(@Body options: HashMap<String, Any>): Observable<ResponseBody>

    /**
     * objectId is substituted into the URL path segment.
     */
    @GET("tooling/sobjects/GlobalValueSet/{objectId}")
    fun getGlobalValueSet(@Path("objectId") objectId: String): Call<ResponseBody>

    @GET("perfiosRequest")
    fun perfiosRequest(@Query("contactId") contactId: String): Call<ResponseBody>

    @GET("LeadConvert")
    fun convertLead(@Query("leadId") leadId : String): Call<ResponseBody>

    companion object {

        private var client: SFApiService? = null
        private var reactiveClient: SFApiService? = null

        // Builds on first use and returns the same instance afterwards; the non-null assertion
        // holds because the field was just assigned.
        fun create(): SFApiService {
            if (client == null) {
                client = ApiClient.getSFClient().create(SFApiService::class.java)
            }
            return client!!
        }

        // Never cached: each call builds a new instance and leaves the shared client field
        // untouched.
        fun create(timeout: Int): SFApiService {
            return ApiClient.getSFClient(timeout).create(SFApiService::class.java)
        }

        fun createReactiveClient(): SFApiService {
            if (reactiveClient == null) {
                reactiveClient = ApiClient.getSFReactiveClient().create(SFApiService::class.java)
            }
            return reactiveClient!!
        }

        fun createReactiveClient(timeout: Int): SFApiService {
            return ApiClient.getSFReactiveClient(timeout).create(SFApiService::class.java)
        }

    }


}
