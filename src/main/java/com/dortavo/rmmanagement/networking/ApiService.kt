/*
 * Declares the app's HTTP endpoints as a Retrofit interface and hands out proxies for it through
 * the Factory companion. A caller gets an ApiService from create() or createV2() and calls a
 * method to get a Call<ResponseBody> that has not run yet. It then runs that Call with execute or
 * enqueue and parses the raw body itself. Most methods send userSourceId and sessionPasscode
 * headers, which default to values read from PrefManager; the KYC methods take a kycAuthToken
 * header from the caller instead.
 */
package com.dortavo.rmmanagement.networking

import com.dortavo.rmmanagement.models.AdvanceFilter
import com.dortavo.rmmanagement.models.CallLogAdvanceFilter
import com.dortavo.rmmanagement.models.PaymentDetails
import com.dortavo.rmmanagement.models.RemarkDTO
import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.utilities.PrefManager

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Stops Kotlin from writing wildcard types into the generated Java signatures, so the parameter
 * types Retrofit reads by reflection are the ones declared here, for example HashMap<String, Any>
 * for the option maps.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * Builds ApiService proxies from the Retrofit instances that ApiClient returns. The
     * no-argument create() and createV2() keep one proxy each and reuse it. The timeout overloads
     * build a new proxy on every call and store nothing.
     */
    companion object Factory {
        /**
         * Filled lazily by create(); stays null until the first call and then holds the proxy over
         * ApiClient.getClient().
         */
        private var client: ApiService? = null
        /**
         * Kept apart from client because it wraps ApiClient.getV2Client(), a separate Retrofit
         * instance; the two caches never share a proxy.
         */
        private var clientV2: ApiService? = null
        /**
         * The first call builds the proxy and stores it, and later calls return the same object.
         * The check and the assignment have no lock around them.
         */
        fun create(): ApiService {
            if (client == null) {
                client = ApiClient.getClient().create(ApiService::class.java)
                // Uses !! because client is a nullable var that Kotlin cannot smart-cast, even
                // though it was just assigned.
                return client!!
            } else {
                return client as ApiService
            }
        }

        /**
         * Builds a fresh proxy from ApiClient.getClient(timeout) on each call and leaves the
         * cached client untouched. Calling create() afterwards still returns the cached proxy, not
         * one with this timeout.
         */
        fun create(timeout: Int): ApiService {
            return ApiClient.getClient(timeout).create(ApiService::class.java)
        }

        /**
         * Same lazy caching as create(), but uses clientV2 and ApiClient.getV2Client(). A V2 proxy
         * and a default proxy are distinct objects even when both have been created.
         */
        fun createV2(): ApiService {
            if (clientV2 == null) {
                clientV2 = ApiClient.getV2Client().create(ApiService::class.java)
                return clientV2!!
            } else {
                return clientV2 as ApiService
            }
        }

        /**
         * Like create(timeout), this never caches, so each call costs a new Retrofit proxy.
         */
        fun createV2(timeout: Int): ApiService {
            return ApiClient.getV2Client(timeout).create(ApiService::class.java)
        }
    }

    /**
     * These header defaults are Kotlin default arguments. A call from Kotlin that omits them reads
     * PrefManager.userSourceId and PrefManager.sessionPasscode at that moment, so a Call built
     * before login carries the values current then. Java callers must pass every argument.
     */
    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/getLeaderBoard")
    fun getLeaderBoard(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/getProfileForUser")
    fun getProfileForUser(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    /**
     * Sends only userSourceId and no sessionPasscode, unlike the v2 profile calls above.
     */
    @POST("WebResources/v1/RMManagementServices/addUserInfo")
    fun addUserInfo(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    /**
     * Sends userSourceId but no session header, since this call is part of the OTP exchange and
     * runs before a session passcode is used.
     */
    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/verifyMobileNumber")
    fun verifyOTP(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    /**
     * Sends no user headers at all; the body map alone carries what the server needs.
     */
    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/generateOTP")
    fun generateOTP(
        @Body options: HashMap<String, Any>
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/resendOTP")
    fun resendOTP(
        @Body options: HashMap<String, Any>
    ): Call<ResponseBody>

    /**
     * This POST overload takes an option map and both user headers. The GET overload below takes a
     * loan account number, and Kotlin picks between them by argument type.
     */
    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/getPayments")
    fun getPayments(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    /**
     * The id is placed into the {id} segment; Retrofit URL-encodes path values unless told
     * otherwise, so an id with "/" becomes "%2F" rather than a new path segment.
     */
    @GET("payment/v1/details/{id}")
    fun getPaymentDetail(
        @Path("id") id: String
    ): Call<ResponseBody>

    /**
     * Sends no user headers. Passing a String selects this GET overload rather than the map-based
     * POST.
     */
    @GET("payment/v1/getAll/{loanAccountNumber}")
    fun getPayments(
        @Path("loanAccountNumber") loanAccountNumber: String
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/generateFailedReceipt")
    fun generateFailedReceipt(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/initializePayment")
    fun initializePayment(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/sendPaymentLink")
    fun sendPaymentLinkToUser(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    /**
     * The PaymentDetails object is serialized by whatever converter the Retrofit instance was
     * built with; no headers are added here.
     */
    @POST("payment/v1/updatePayment")
    fun generatePaymentReceipt(
        @Body paymentDetails: PaymentDetails
    ): Call<ResponseBody>

    @Multipart
    @POST("user/v1/setProfileImage")
    fun setProfileImage(
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Part image: MultipartBody.Part
    ): Call<ResponseBody>

    /**
     * This overload sends the image data inside a JSON option map to a different path and needs
     * both user headers.
     */
    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/setProfileImage")
    fun setProfileImage(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/setApplicantProfilePicture")
    fun setApplicantProfileImage(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    /**
     * Takes no arguments and no headers, so it can be called before PrefManager holds any user
     * values.
     */
    @GET("user/v1/getAppUpdateInfo")
    fun getAppUpdateInfo(): Call<ResponseBody>

    @GET("user/v1/getMetaData")
    fun getMetaData(): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/addUpdateTaskAndActivity")
    fun addUpdateTaskAndActivity(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    /**
     * A GET with no body; only the two headers identify whose pending payments are returned.
     */
    @GET("WebResources/v2/RMManagementServices/getPendingPayments")
    @Headers("Accept: application/json")
    fun getPendingPayments(
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/updateNotificationStatus")
    fun updateNotificationStatus(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    @GET("WebResources/v2/RMManagementServices/getUnreadNotificationCount")
    @Headers("Accept: application/json")
    fun getUnreadNotificationCount(
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/getNotifications")
    fun getNotifications(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    /**
     * Both remark calls take the same RemarkDTO. The path picks the action: remark.add stores a
     * remark and remark.all lists them.
     */
    @POST("user/v1/remark.add")
    fun addRemark(@Body remarkDTO: RemarkDTO): Call<ResponseBody>

    @POST("user/v1/remark.all")
    fun getRemarks(@Body remarkDTO: RemarkDTO): Call<ResponseBody>

    /**
     * Every KYC method takes kycAuthToken as its first argument with no default, so callers must
     * supply it. The userSourceId header is still filled from PrefManager when omitted, and none
     * of these methods send sessionPasscode.
     */
    @Headers("Accept: application/json")
    @POST("WebResources/v1/CompleteKYCServices/epfGetOTP")
    fun epfGetOTP(
        @Header("kycAuthToken") authToken: String,
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/CompleteKYCServices/epfGetPassbook")
    fun epfGetPassbook(
        @Header("kycAuthToken") authToken: String,
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/CompleteKYCServices/epfUANLookup")
    fun epfUANLookup(
        @Header("kycAuthToken") authToken: String,
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/CompleteKYCServices/epfUanEmployerLookup")
    fun epfUanEmployerLookup(
        @Header("kycAuthToken") authToken: String,
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/CompleteKYCServices/mobileOTPAuth")
    fun authenticateMobileOTP(
        @Header("kycAuthToken") authToken: String,
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/CompleteKYCServices/mobileOTPGenerate")
    fun generateMobileOTP(
        @Header("kycAuthToken") authToken: String,
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/CompleteKYCServices/electricityBillAuth")
    fun electricityBillAuth(
        @Header("kycAuthToken") authToken: String,
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/CompleteKYCServices/gstAuth")
    fun gstAuthentication(
        @Header("kycAuthToken") authToken: String,
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/CompleteKYCServices/lpgIdAuth")
    fun lpgIdAuth(
        @Header("kycAuthToken") authToken: String,
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/CompleteKYCServices/telephoneBillAuth")
    fun telephoneBillAuth(
        @Header("kycAuthToken") authToken: String,
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/CompleteKYCServices/itrAuthentication")
    fun itrAuthentication(
        @Header("kycAuthToken") authToken: String,
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/CompleteKYCServices/vehicleRCAuthentication")
    fun vehicleRCAuthentication(
        @Header("kycAuthToken") authToken: String,
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/CompleteKYCServices/documentKYC")
    fun documentKYC(
        @Header("kycAuthToken") authToken: String,
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    /**
     * The OCR calls share the KYC header pattern. The document content travels in the option map,
     * whose keys the server defines.
     */
    @Headers("Accept: application/json")
    @POST("WebResources/v1/CompleteKYCServices/documentOCR")
    fun documentOCR(
        @Header("kycAuthToken") authToken: String,
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/CompleteKYCServices/itrvOCR")
    fun itrvOCR(
        @Header("kycAuthToken") authToken: String,
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId
    ): Call<ResponseBody>

    /**
     * A null image is skipped by Retrofit, so a visit can be added without a photo. The
     * VisitDetail goes as a part named "visit", encoded by the instance's converter.
     */
    @POST("visit/v1/add")
    @Multipart
    fun addVisit(
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode,
        @Part image: MultipartBody.Part?,
        @Part("visit") visit: VisitDetail
    ): Call<ResponseBody>

    /**
     * Shares the "visit" part name and optional image with addVisit. It sends no user headers and
     * uses PATCH on {id} to change an existing visit.
     */
    @PATCH("visit/v1/update/{id}")
    @Multipart
    fun update(
        @Path("id") id: String,
        @Part image: MultipartBody.Part?,
        @Part("visit") visit: VisitDetail
    ): Call<ResponseBody>

    /**
     * The headers come before the path argument, so a Kotlin caller that relies on the header
     * defaults must pass id by name, as in getVisitDetailById(id = "42").
     */
    @GET("visit/v1/detail/{id}")
    fun getVisitDetailById(
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode,
        @Path("id") id: String
    ): Call<ResponseBody>

    /**
     * Nullable paging parameters are left out of the URL when null, so getAllVisits(null, null,
     * filter) posts to "visit/v1/getAll" with no query string. How the server pages in that case
     * is up to the server.
     */
    @POST("visit/v1/getAll")
    fun getAllVisits(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Body advanceFilter: AdvanceFilter
    ): Call<ResponseBody>

    @GET("visit/v1/getBuilderProjects")
    fun getBuilderProjects(
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): Call<ResponseBody>

    @GET("visit/v1/getMetaData")
    fun getVisitMetaData(): Call<ResponseBody>

    /**
     * All four lookup values go in the query string and none in the body. Each is a non-null
     * String, so every one appears in the URL, even when empty.
     */
    @POST("visit/v1/addressLookup")
    fun getSearchedAddressList(
        @Query("mobileNumber") mobileNumber: String,
        @Query("objectId") objectId: String,
        @Query("objectType") objectType: String,
        @Query("addressType") addressType: String
    ): Call<ResponseBody>

    /**
     * The option map comes after the headers, so Kotlin callers that use the header defaults pass
     * options by name.
     */
    @POST("visit/v1/getDirections")
    fun getDirections(
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode,
        @Body options: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("communication/v1/requestCall")
    fun requestCall(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    /**
     * objectId travels as a query parameter even though this is a POST; the request has no body
     * parameter.
     */
    @POST("visit/v1/getAllByObject")
    fun getAllByObject(
        @Query("objectId") objectId: String
    ): Call<ResponseBody>

    /**
     * Takes the same AdvanceFilter as getAllVisits but has no paging and no user headers. The
     * response body is returned raw for the caller to handle.
     */
    @POST("visit/v1/export")
    fun exportVisit(
        @Body advanceFilter: AdvanceFilter
    ): Call<ResponseBody>

    @POST("visit/v1/getDashboard")
    fun getDashboardData(
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode,
        @Body advanceFilter: AdvanceFilter
    ): Call<ResponseBody>

    /**
     * With page and size omitted, the request carries "?page=0&size=2147483647", which asks for
     * the first page sized to Int.MAX_VALUE. Passing null for either drops that parameter instead.
     */
    @POST("communication/v1/CallLog.getAll")
    fun getCallLogs(
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode,
        @Body callLogAdvanceFilter: CallLogAdvanceFilter,
        @Query("page") page: Int? = 0,
        @Query("size") size: Int? = Int.MAX_VALUE
    ): Call<ResponseBody>

    /**
     * As with getVisitDetailById, id follows the defaulted headers, so it is named at Kotlin call
     * sites that skip them.
     */
    @GET("communication/v1/CallLog.getDetail/{id}")
    fun getCallLogDetail(
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode,
        @Path("id") id: String
    ): Call<ResponseBody>

    /**
     * Sends no user headers, so anything that identifies the user or call log has to be in the
     * map.
     */
    @POST("communication/v1/CallLog.addRemark")
    fun addCallLogRemark(
        @Body options: HashMap<String, Any>
    ): Call<ResponseBody>

    /**
     * Lives under the v1 path while most RMManagementServices calls here use v2. Each method's own
     * path, not the factory used, decides which of the two it reaches.
     */
    @GET("WebResources/v1/RMManagementServices/getSitePhotographList")
    @Headers("Accept: application/json")
    fun getSitePhotographList(
                               @Header("userSourceId") userId: Int = PrefManager.userSourceId,
                               @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    @POST("WebResources/v1/RMManagementServices/addSitePhotograph")
    fun addSitePhotograph(
                           @Body options: HashMap<String, Any>,
                           @Header("userSourceId") userId: Int = PrefManager.userSourceId,
                           @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    /**
     * The leadId argument fills the {loanAccountNumber} segment of the path, URL-encoded like
     * other path values.
     */
    @GET("WebResources/v2/RMManagementServices/getLoanDetails/{loanAccountNumber}")
    fun getLoanDetail(
        @Path("loanAccountNumber") leadId: String,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/RMManagementServices/addUpdateApplicantInformation")
    fun addUpdateApplicantInformation(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/RMManagementServices/addLocationInfo")
    fun addLocationInfo(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/RMManagementServices/addUpdateCoApInformation")
    fun addUpdateCoApInformation(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v1/RMManagementServices/updatePayment")
    fun updatePayment(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    /**
     * Although the method is named getCustomerList, it posts to customerLookUpGlobal. The search
     * criteria go in the option map and the result comes back as a raw body.
     */
    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/customerLookUpGlobal")
    fun getCustomerList(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/searchPayment")
    fun searchPayment(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    /**
     * Both user headers are read from PrefManager, so this call carries whatever session is stored
     * when it is made, not when the token was issued.
     */
    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/addNotificationToken")
    fun addNotificationToken(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    @Headers("Accept: application/json")
    @POST("WebResources/v2/RMManagementServices/updateApplicantAndFetchVerifiedDetails")
    fun updateApplicantAndFetchVerifiedDetails(
        @Body options: HashMap<String, Any>,
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>

    /**
     * A body-less GET like getPendingPayments. The picklist is chosen by the two headers alone,
     * and parsing is left to the caller.
     */
    @GET("WebResources/v2/RMManagementServices/getBankPickList")
    @Headers("Accept: application/json")
    fun getBankPickerList(
        @Header("userSourceId") userId: Int = PrefManager.userSourceId,
        @Header("sessionPasscode") authToken: String = PrefManager.sessionPasscode
    ): Call<ResponseBody>
}
