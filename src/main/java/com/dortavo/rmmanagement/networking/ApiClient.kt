/*
 * Builds a new Retrofit instance on every call, with Gson conversion and OkHttp timeouts; nothing
 * is cached between calls. The V1 and V2 clients take their base URLs from string resources
 * through the URLS enum. The Salesforce clients work out the base URL at build time and add an
 * interceptor that attaches the current access token to each request. The reactive variant also
 * adds the RxJava2 call adapter.
 */
package com.dortavo.rmmanagement.networking

import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.appInstance
import com.salesforce.androidsdk.app.SalesforceSDKManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit clients. Every address comes from the settings resource (values/settings.xml);
 * the Salesforce clients take the signed-in user's instance and access token from the Salesforce
 * SDK.
 */
object ApiClient {

    /**
     * In seconds, applied separately to connect, read and write.
     */
    private const val DEFAULT_TIMEOUT = 60

    enum class URLS(private val resId: Int) {
        BASE_URL_V1(R.string.base_url_v1),
        BASE_URL_V2(R.string.base_url_v2),
        BASE_URL_S3_BUCKET(R.string.base_url_s3_bucket);

        /**
         * Read from resources each time, so appInstance must be ready before any client is built.
         */
        fun getUrl(): String = appInstance.getString(resId)
    }

    fun getClient(): Retrofit = getClient(DEFAULT_TIMEOUT)

    /**
     * Each call builds a new OkHttpClient and Retrofit pair.
     */
    fun getClient(timeout: Int): Retrofit = build(URLS.BASE_URL_V1.getUrl(), httpClient(timeout).build())

    fun getV2Client(): Retrofit = getV2Client(DEFAULT_TIMEOUT)

    fun getV2Client(timeout: Int): Retrofit = build(URLS.BASE_URL_V2.getUrl(), httpClient(timeout).build())

    fun getSFClient(): Retrofit = getSFClient(DEFAULT_TIMEOUT)

    /**
     * The base URL is fixed when the client is built, while the token is read on each request, so
     * a refreshed token is used but a different user's instance needs a new client.
     */
    fun getSFClient(timeout: Int): Retrofit = build(salesforceBaseUrl(), salesforceHttpClient(timeout))

    fun getSFReactiveClient(): Retrofit = getSFReactiveClient(DEFAULT_TIMEOUT)

    fun getSFReactiveClient(timeout: Int): Retrofit =
        build(salesforceBaseUrl(), salesforceHttpClient(timeout), true)

    private fun build(baseUrl: String, client: OkHttpClient, isReactive: Boolean = false): Retrofit {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
        if (isReactive) {
            // Without this adapter, service methods can return only Call.
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }
        return builder.build()
    }

    private fun httpClient(timeout: Int): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(timeout.toLong(), TimeUnit.SECONDS)
    }

    /**
     * The REST API of the signed-in user's instance, or of the instance in the settings when
     * nobody is signed in.
     */
    private fun salesforceBaseUrl(): String {
        val instance = SalesforceSDKManager.getInstance().userAccountManager?.currentUser?.instanceServer
            ?: appInstance.getString(R.string.salesforce_instance_url)
        return "${instance.trimEnd('/')}/services/data/${SalesforceRestUtils.API_VERSION}/"
    }

    private fun salesforceHttpClient(timeout: Int): OkHttpClient {
        return httpClient(timeout)
            .addInterceptor { chain ->
                val token = SalesforceSDKManager.getInstance().userAccountManager?.currentUser?.authToken
                val request = if (token != null) {
                    chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                } else chain.request()
                chain.proceed(request)
            }
            .build()
    }
}
