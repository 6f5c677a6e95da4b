/*
 * Wraps a set of remote KYC and document-verification endpoints behind callback functions. Each
 * method builds a HashMap of request fields, usually adding the consent and structured-data flags.
 * It then creates a service through ApiService.Factory with a timeout and the shared kycAuthToken,
 * and hands it to NetworkingUtils.commonApiHelper. When that helper's success flag and the reply's
 * isSuccess() both pass, the "response" payload goes to the caller's completion, either raw or
 * wrapped in KYCDocument or UtilityBill. Otherwise the failure is logged and completion gets null.
 * Two flows take two steps: an OTP call returns a request_id that the matching verification call
 * must send back.
 */
package com.dortavo.rmmanagement.utilities

import android.app.Activity
import android.util.Log
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.models.KYCDocument
import com.dortavo.rmmanagement.models.UtilityBill
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no mutable state: besides the constants, its only field is the token, so the methods can
 * be called in any order except where one returns a request_id the next must send.
 */
object DocumentKYCUtils {

    private const val TAG = "DocumentKYCUtils"

    /**
     * Endpoints disagree on the phone number key. MOBILE is used by the mobile OTP and UAN
     * lookups, MOBILE_NUMBER by the bill, RC, ITR-V OCR and GST calls, and the EPF OTP and
     * passbook calls use a literal "mobile_no". Each request must keep the key its endpoint reads.
     */
    private const val MOBILE = "mobile"
    private const val MOBILE_NUMBER = "mobile_number"
    private const val CONSENT = "consent"
    private const val GENERATE_STRUCTURED_DATA = "generate_structured_data"
    /**
     * Passed to ApiService.Factory.create by every method; authenticateVehicleRC is the only one
     * that lets the caller pass a different value.
     */
    private const val TOTAL_KYC_DEFAULT_TIMEOUT = 120
    private const val REQUEST_ID = "request_id"
    /**
     * Key of the payload inside each reply; every success path reads it, as an object in most
     * methods and as an array in getUANEmployerDetails.
     */
    private const val DATA_RESPONSE = "response"

    /**
     * Read once, when DocumentKYCUtils is first touched, so appInstance must already hold a
     * usable instance by then. Every call below sends this same token.
     */
    private val kycAuthToken = appInstance.getString(R.string.kyc_auth_token)

    /**
     * Writes CONSENT and GENERATE_STRUCTURED_DATA into the caller's own params map, so the map is
     * changed after the call and any value already under either key is overwritten. Completion
     * gets a KYCDocument built from the response object, or null on failure.
     */
    fun performDocumentKYC(
        activity: Activity?, params: HashMap<String, Any>, shouldGetStructuredData: Boolean = true, completion: (KYCDocument?) -> Unit) {

        params[CONSENT] = "Y"
        params[GENERATE_STRUCTURED_DATA] = shouldGetStructuredData

        val service = ApiService
            .Factory
            .create(TOTAL_KYC_DEFAULT_TIMEOUT)
            .documentKYC(kycAuthToken, params)

        // apply returns its receiver, so the run branch fires only when data is null or success is
        // false. A reply that arrives but fails isSuccess() is handled by the else branch inside
        // instead, with the same log and null result.
        NetworkingUtils.commonApiHelper(activity, service) { success, data ->
            data?.takeIf { success }?.apply {
                print("data response: $this")
                if (this.isSuccess()) {
                    // This data shadows the callback's data. get throws JSONException when the key
                    // is missing, and the cast throws ClassCastException when it holds anything
                    // but an object. Neither is caught here, so completion is not called in those
                    // cases.
                    val data = this.get(DATA_RESPONSE) as JSONObject
                    val documentDetail = KYCDocument(data)
                    completion(documentDetail)
                } else {
                    Log.e(TAG, "Failed to perform document KYC")
                    completion(null)
                }
            } ?: run {
                Log.e(TAG, "Failed to perform document KYC")
                completion(null)
            }
        }
    }

    /**
     * Same flow as performDocumentKYC, but only the structured-data flag is added to the caller's
     * map, and KYCDocument is built with a second argument of true.
     */
    fun performDocumentOCR(
        activity: Activity?,
        params: HashMap<String, Any>,
        shouldGetStructuredData: Boolean = true,
        completion: (KYCDocument?) -> Unit
    ) {
        params[GENERATE_STRUCTURED_DATA] = shouldGetStructuredData

        val service = ApiService
            .Factory
            .create(TOTAL_KYC_DEFAULT_TIMEOUT)
            .documentOCR(kycAuthToken, params)

        NetworkingUtils.commonApiHelper(activity, service) { success, data ->
            data?.takeIf { success }?.apply {
                print("data response: $this")
                if (this.isSuccess()) {
                    val data = this.get(DATA_RESPONSE) as JSONObject
                    var documentDetail = KYCDocument(data, true)
                    completion(documentDetail)
                } else {
                    Log.e(TAG, "Failed to perform document OCR")
                    completion(null)
                }
            } ?: run {
                Log.e(TAG, "Failed to perform document OCR")
                completion(null)
            }
        }
    }

    /**
     * Starts the mobile OTP flow; the string given to completion is the request_id that
     * authenticateMobileOTP must send along with the OTP for the same number.
     */
    fun generateMobileOTP(
        activity: Activity?,
        mobileNumber: String,
        shouldGetStructuredData: Boolean = true,
        completion: (String?) -> Unit
    ) {
        val params = HashMap<String, Any>()
        params[MOBILE] = mobileNumber
        params[CONSENT] = "Y"
        params[GENERATE_STRUCTURED_DATA] = shouldGetStructuredData

        val service = ApiService
            .Factory
            .create(TOTAL_KYC_DEFAULT_TIMEOUT)
            .generateMobileOTP(kycAuthToken, params)

        // takeIf folds both checks into one. For example, with success true and a reply whose
        // isSuccess() is false, takeIf yields null, and the run branch logs and completes with
        // null. let returns completion's Unit, which is non-null, so the elvis branch never also
        // runs after a success.
        NetworkingUtils.commonApiHelper(activity, service) { success, data ->
            data?.takeIf { success && it.isSuccess() }?.let {
                print("data response: $data")
                val response = data.get(DATA_RESPONSE) as JSONObject
                // A request_id that is not a JSON string makes the cast throw ClassCastException
                // instead of completing with null, unlike getEpfOTP, which tests the type first.
                completion(response.get(REQUEST_ID) as String)
            } ?: run {
                Log.e(TAG, "Failed to generate mobile otp")
                completion(null)
            }
        }
    }

    /**
     * Second step of the mobile OTP flow: mobileNumber and requestId should match the earlier
     * generateMobileOTP call. The response object is wrapped in a UtilityBill.
     */
    fun authenticateMobileOTP(
        activity: Activity?,
        mobileNumber: String,
        otp: String,
        requestId: String,
        shouldGetStructuredData: Boolean = true,
        completion: (UtilityBill?) -> Unit
    ) {
        val params = HashMap<String, Any>()
        params[MOBILE] = mobileNumber
        params["otp"] = otp
        params[REQUEST_ID] = requestId
        params[CONSENT] = "Y"
        params[GENERATE_STRUCTURED_DATA] = shouldGetStructuredData

        val service = ApiService
            .Factory
            .create(TOTAL_KYC_DEFAULT_TIMEOUT)
            .authenticateMobileOTP(kycAuthToken, params)

        NetworkingUtils.commonApiHelper(activity, service) { success, data ->
            data?.takeIf { success && it.isSuccess() }?.let {
                print("data response: $data")
                val response = data.get(DATA_RESPONSE) as JSONObject
                val utilityBill = UtilityBill(response)
                completion(utilityBill)
            } ?: run {
                Log.e(TAG, "Failed to authenticate mobile otp")
                completion(null)
            }
        }
    }

    /**
     * Builds a fresh params map on each call, so unlike the map-taking methods nothing the caller
     * owns is changed; the response object becomes a UtilityBill.
     */
    fun authenticateElectricityBill(
        activity: Activity?,
        mobileNumber: String,
        consumerId: String,
        serviceProvider: String,
        shouldGetStructuredData: Boolean = true,
        completion: (UtilityBill?) -> Unit
    ) {
        val params = HashMap<String, Any>()
        params["consumer_id"] = consumerId
        params["service_provider"] = serviceProvider
        params[CONSENT] = "Y"
        params[MOBILE_NUMBER] = mobileNumber
        params[GENERATE_STRUCTURED_DATA] = shouldGetStructuredData

        val service = ApiService
            .Factory
            .create(TOTAL_KYC_DEFAULT_TIMEOUT)
            .electricityBillAuth(kycAuthToken, params)

        NetworkingUtils.commonApiHelper(activity, service) { success, data ->
            data?.takeIf { success && it.isSuccess() }?.let {
                print("data response: $data")
                val response = data.get(DATA_RESPONSE) as JSONObject
                val utilityBill = UtilityBill(response)
                completion(utilityBill)
            } ?: run {
                Log.e(TAG, "Failed to authenticate electricity bill")
                completion(null)
            }
        }
    }

    /**
     * Same shape as authenticateElectricityBill, with the telephone number sent under "tel_no".
     */
    fun authenticateTelephoneBill(
        activity: Activity?,
        mobileNumber: String,
        telephoneNumber: String,
        shouldGetStructuredData: Boolean = true,
        completion: (UtilityBill?) -> Unit
    ) {
        val params = HashMap<String, Any>()
        params["tel_no"] = telephoneNumber
        params[CONSENT] = "Y"
        params[MOBILE_NUMBER] = mobileNumber
        params[GENERATE_STRUCTURED_DATA] = shouldGetStructuredData

        val service = ApiService
            .Factory
            .create(TOTAL_KYC_DEFAULT_TIMEOUT)
            .telephoneBillAuth(kycAuthToken, params)

        NetworkingUtils.commonApiHelper(activity, service) { success, data ->
            data?.takeIf { success && it.isSuccess() }?.let {
                print("data response: $data")
                val response = data.get(DATA_RESPONSE) as JSONObject
                val utilityBill = UtilityBill(response)
                completion(utilityBill)
            } ?: run {
                Log.e(TAG, "Failed to authenticate telephone bill")
                completion(null)
            }
        }
    }

    /**
     * Same shape again, sending the id under "lpg_id" and completing with a UtilityBill.
     */
    fun authenticateLpgId(
        activity: Activity?,
        mobileNumber: String,
        lpgId: String,
        shouldGetStructuredData: Boolean = true,
        completion: (UtilityBill?) -> Unit
    ) {

        val params = HashMap<String, Any>()
        params["lpg_id"] = lpgId
        params[CONSENT] = "Y"
        params[MOBILE_NUMBER] = mobileNumber
        params[GENERATE_STRUCTURED_DATA] = shouldGetStructuredData

        val service = ApiService
            .Factory
            .create(TOTAL_KYC_DEFAULT_TIMEOUT)
            .lpgIdAuth(kycAuthToken, params)

        NetworkingUtils.commonApiHelper(activity, service) { success, data ->
            data?.takeIf { success && it.isSuccess() }?.let {
                print("data response: $data")
                val response = data.get(DATA_RESPONSE) as JSONObject
                val utilityBill = UtilityBill(response)
                completion(utilityBill)
            } ?: run {
                Log.e(TAG, "Failed to authenticate LPG ID")
                completion(null)
            }
        }
    }

    /**
     * Sends the file as a base64 string under "file_data" with its name under "file_name", and
     * hands back the raw response object rather than a model.
     */
    fun performITRvOCR(
        activity: Activity?,
        mobileNumber: String,
        documentName: String,
        documentBase64String: String,
        shouldGetStructuredData: Boolean = true,
        completion: (JSONObject?) -> Unit
    ) {
        val params = HashMap<String, Any>()
        params[MOBILE_NUMBER] = mobileNumber
        params["file_name"] = documentName
        params["file_data"] = documentBase64String
        params[GENERATE_STRUCTURED_DATA] = shouldGetStructuredData

        val service = ApiService
            .Factory
            .create(TOTAL_KYC_DEFAULT_TIMEOUT)
            .itrvOCR(kycAuthToken, params)

        // activity!! makes a non-null activity a precondition here even though the parameter type
        // allows null. Passing null throws NullPointerException before commonApiHelper is reached,
        // and completion is never called.
        NetworkingUtils.commonApiHelper(activity!!, service) { success, data ->
            data?.takeIf { success && it.isSuccess() }?.let {
                print("data response: $data")
                completion(data.get(DATA_RESPONSE) as JSONObject)
            } ?: run {
                Log.e(TAG, "Failed to authenticate mobile otp")
                completion(null)
            }
        }
    }

    /**
     * Unlike the other methods, this one defaults shouldGetStructuredData to false. Like
     * performDocumentKYC, it writes CONSENT and the flag into the caller's map.
     */
    fun performITRvManual(
        activity: Activity?,
        params: HashMap<String, Any>,
        shouldGetStructuredData: Boolean = false,
        completion: (JSONObject?) -> Unit
    ) {
        params[CONSENT] = "Y"
        params[GENERATE_STRUCTURED_DATA] = shouldGetStructuredData

        val service = ApiService
            .Factory
            .create(TOTAL_KYC_DEFAULT_TIMEOUT)
            .itrAuthentication(kycAuthToken, params)

        // Same non-null activity precondition as performITRvOCR because of the !!.
        NetworkingUtils.commonApiHelper(activity!!, service) { success, data ->
            data?.takeIf { success && it.isSuccess() }?.let {
                print("data response: $it")
                completion(data.get(DATA_RESPONSE) as JSONObject)
            } ?: run {
                Log.e(TAG, "Failed to validate ITRV")
                completion(null)
            }
        }
    }

    /**
     * The only method with a timeout parameter; it defaults to TOTAL_KYC_DEFAULT_TIMEOUT and is
     * passed straight to ApiService.Factory.create.
     */
    fun authenticateVehicleRC(
        activity: Activity?,
        mobileNumber: String,
        registrationNumber: String,
        shouldGetStructuredData: Boolean = true,
        timeout: Int = TOTAL_KYC_DEFAULT_TIMEOUT,
        completion: (JSONObject?) -> Unit
    ) {
        val params = HashMap<String, Any>()
        params["reg_no"] = registrationNumber
        params[CONSENT] = "Y"
        params[MOBILE_NUMBER] = mobileNumber
        params[GENERATE_STRUCTURED_DATA] = shouldGetStructuredData

        val service = ApiService
            .Factory
            .create(timeout)
            .vehicleRCAuthentication(kycAuthToken, params)

        NetworkingUtils.commonApiHelper(activity, service) { success, data ->
            data?.takeIf { success && it.isSuccess() }?.let {
                print("data response: $data")
                completion(data.get(DATA_RESPONSE) as JSONObject)
            } ?: run {
                Log.e(TAG, "Failed to authenticate vehicle RC")
                completion(null)
            }
        }
    }

    /**
     * First step of the EPF flow; the request_id it completes with is what getEpfPassbook expects,
     * together with the OTP and the same mobile number.
     */
    fun getEpfOTP(
        activity: Activity?,
        mobileNumber: String,
        uan: String,
        shouldGetStructuredData: Boolean = true,
        completion: (String?) -> Unit
    ) {
        val params = HashMap<String, Any>()
        params["uan"] = uan
        params["mobile_no"] = mobileNumber
        params[CONSENT] = "Y"
        params[GENERATE_STRUCTURED_DATA] = shouldGetStructuredData

        val service = ApiService
            .Factory
            .create(TOTAL_KYC_DEFAULT_TIMEOUT)
            .epfGetOTP(kycAuthToken, params)

        NetworkingUtils.commonApiHelper(activity, service) { success, data ->
            data?.takeIf { success && it.isSuccess() }?.let {
                print("data response: $data")
                val response = data.get(DATA_RESPONSE) as JSONObject
                val requestId = response.get(REQUEST_ID)
                // Type-checks request_id instead of casting. A string is passed on, and anything
                // else, such as a number or JSONObject.NULL, gives null without logging.
                if (requestId is String) completion(requestId) else completion(null)
            } ?: run {
                Log.e(TAG, "Failed to getting OTP for epf")
                completion(null)
            }
        }
    }

    /**
     * Completes with the passbook response object as it arrived; callers parse it themselves.
     */
    fun getEpfPassbook(
        activity: Activity?,
        mobileNumber: String,
        requestId: String,
        otp: String,
        shouldGetStructuredData: Boolean = true,
        completion: (JSONObject?) -> Unit
    ) {

        val params = HashMap<String, Any>()
        params[REQUEST_ID] = requestId
        params["mobile_no"] = mobileNumber
        params["otp"] = otp
        params[CONSENT] = "Y"
        params[GENERATE_STRUCTURED_DATA] = shouldGetStructuredData

        val service = ApiService
            .Factory
            .create(TOTAL_KYC_DEFAULT_TIMEOUT)
            .epfGetPassbook(kycAuthToken, params)

        NetworkingUtils.commonApiHelper(activity, service) { success, data ->
            data?.takeIf { success && it.isSuccess() }?.let {
                print("data response: $data")
                completion(data.get(DATA_RESPONSE) as JSONObject)
            } ?: run {
                Log.e(TAG, "Failed to getting EPF Passbook")
                completion(null)
            }
        }
    }

    /**
     * Completion gets two values and, when it is reached, exactly one is non-null: the UAN list on
     * success, or a message for the user on failure.
     */
    fun searchUAN(
        activity: Activity?,
        mobileNumber: String,
        shouldGetStructuredData: Boolean = true,
        completion: (ArrayList<String>?, String?) -> Unit
    ) {
        val params = HashMap<String, Any>()
        params[MOBILE] = mobileNumber
        params[CONSENT] = "Y"
        params[GENERATE_STRUCTURED_DATA] = shouldGetStructuredData

        val service = ApiService
            .Factory
            .create(TOTAL_KYC_DEFAULT_TIMEOUT)
            .epfUANLookup(kycAuthToken, params)

        NetworkingUtils.commonApiHelper(activity, service) { success, data ->
            data?.takeIf { success && it.isSuccess() }?.let {
                print("data response: $data")
                // getJSONObject and getJSONArray throw JSONException when the key is missing or
                // holds another type. That exception escapes the callback rather than reaching the
                // message branch.
                val response = data.getJSONObject(DATA_RESPONSE)
                val uanJSONArray = response.getJSONArray("uan")
                // Each element is turned into text with toString, so a numeric entry becomes its
                // string form, and an empty array gives an empty list, not null.
                val uanList = arrayListOf<String>()
                (0 until uanJSONArray.length()).forEach { i ->
                    uanList.add(uanJSONArray.get(i).toString())
                }
                completion(uanList, null)
            } ?: run {
                // The message names the mobile number and is the same whether the call failed or
                // the reply reported itself unsuccessful.
                val message = "Unable to find UAN number associated with mobile number $mobileNumber"
                Log.e(TAG, "Failed to get uan numbers")
                completion(null, message)
            }
        }
    }

    /**
     * Completes with the response as a JSONArray, or with null plus a message naming the UAN on
     * failure.
     */
    fun getUANEmployerDetails(
        activity: Activity?,
        mobileNumber: String,
        uan: String,
        shouldGetStructuredData: Boolean = true,
        completion: (JSONArray?, String?) -> Unit
    ) {
        val params = HashMap<String, Any>()
        params[MOBILE] = mobileNumber
        params["uan"] = uan
        params[CONSENT] = "Y"
        params[GENERATE_STRUCTURED_DATA] = shouldGetStructuredData

        val service = ApiService
            .Factory
            .create(TOTAL_KYC_DEFAULT_TIMEOUT)
            .epfUanEmployerLookup(kycAuthToken, params)

        NetworkingUtils.commonApiHelper(activity, service) { success, data ->
            data?.takeIf { success && it.isSuccess() }?.let {
                print("data response: $data")
                // Here the payload must be an array; an object under the same key makes
                // getJSONArray throw JSONException.
                val response = data.getJSONArray(DATA_RESPONSE)
                completion(response, null)
            } ?: run {
                val message = "Unable to find Employer details for UAN $uan"
                Log.e(TAG, "Failed to get uan employer details")
                completion(null, message)
            }
        }
    }

    /**
     * Sends the number under "gstin" alongside consent and the mobile number, and returns the raw
     * response object.
     */
    fun authenticateGst(
        activity: Activity?,
        mobileNumber: String,
        gstnumber: String,
        shouldGetStructuredData: Boolean = true,
        completion: (JSONObject?) -> Unit
    ) {
        val params = HashMap<String, Any>()
        params["gstin"] = gstnumber
        params[CONSENT] = "Y"
        params[MOBILE_NUMBER] = mobileNumber
        params[GENERATE_STRUCTURED_DATA] = shouldGetStructuredData

        val service = ApiService
            .Factory
            .create(TOTAL_KYC_DEFAULT_TIMEOUT)
            .gstAuthentication(kycAuthToken, params)

        NetworkingUtils.commonApiHelper(activity, service) { success, data ->
            data?.takeIf { success && it.isSuccess() }?.let {
                print("data response: $data")
                completion(data.get(DATA_RESPONSE) as JSONObject)
            } ?: run {
                Log.e(TAG, "Failed to authenticate GSTIN")
                completion(null)
            }
        }
    }
}
