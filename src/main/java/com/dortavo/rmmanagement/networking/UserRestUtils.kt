/*
 * Wraps the app's backend and Salesforce calls for user registration, payments, receipts,
 * leaderboard, profile images and call requests, and turns each one into a completion callback.
 * Most methods build a HashMap of params and pass an ApiService call to
 * NetworkingUtils.commonApiHelper. They then map its (isValid, response) pair to completion:
 * parsed models on isSuccess, the server's message on a non-success response, or
 * DEFAULT_ERROR_MESSAGE when the response is invalid or null. Receipt methods go through
 * SalesforceRestUtils instead, creating a Cash_Receipt__c record or querying it with SOQL.
 * PrefManager is the shared state: addUserInfo writes the user's ids and session passcode there,
 * and setProfileImage reads userSourceId back, so it depends on addUserInfo having succeeded
 * first.
 */
package com.dortavo.rmmanagement.networking

import android.app.Activity
import android.os.Build
import com.dortavo.rmmanagement.models.LeaderBoardFilter
import com.dortavo.rmmanagement.models.LeaderBoardItem
import com.dortavo.rmmanagement.models.RMCheckout
import com.dortavo.rmmanagement.models.ScoreWeightage
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PaymentStatus
import com.dortavo.rmmanagement.utilities.PaymentType
import com.dortavo.rmmanagement.utilities.PaymentUpdateType
import com.dortavo.rmmanagement.utilities.PaymentUtils
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.convertToIndianCurrency
import com.dortavo.rmmanagement.utilities.encoder
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isSuccess
import com.dortavo.rmmanagement.utilities.isValid
import com.salesforce.androidsdk.app.SalesforceSDKManager
import okhttp3.MultipartBody
import org.json.JSONObject

/**
 * Holds no fields of its own; all state lives in PrefManager and in the RMCheckout objects callers
 * pass in and get back.
 */
object UserRestUtils {

    /**
     * Registers the signed-in Salesforce user and this device with the backend, reporting true
     * only when the response passes isSuccess. When there is no current user, the Salesforce
     * fields are left out of params and PrefManager keeps its previous name, email and id, while
     * the device fields are still sent.
     */
    fun addUserInfo(activity: Activity?, completion: (Boolean) -> Unit) {
        val params = HashMap<String, Any?>()
        val User = SalesforceSDKManager.getInstance().userAccountManager.currentUser
        if (User != null) {
            params["sfUserId"] = User.userId
            params["orgId"] = User.orgId
            params["firstName"] = User.firstName
            params["lastName"] = User.lastName
            params["displayName"] = User.displayName
            params["email"] = User.email
            params["username"] = User.username
            params["idUrl"] = User.idUrl

            // These are cached before the request is sent, so they stay set even if registration
            // then fails.
            PrefManager.userName = User.displayName
            PrefManager.userEmailId = User.email
            PrefManager.userSfId = User.userId
        }
        params["deviceId"] = SalesforceSDKManager.getInstance().deviceId
        params["deviceType"] = "android"
        // versionName is read from this app's own package, using appInstance as the context.
        params["appVersion"] = appInstance.packageManager.getPackageInfo(appInstance.packageName, 0).versionName
        params["deviceModel"] = Build.MODEL
        params["osVersion"] = Build.VERSION.SDK_INT

        // One timestamp feeds both fields, so the register and last-login times sent on each call
        // are identical.
        val currentDate = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd_HH_mm_ss)
        params["registerDatetime"] = currentDate
        params["lastLoginDatetime"] = currentDate

        // Unlike the other calls here, this one passes explicit true and false flags to
        // commonApiHelper.
        NetworkingUtils.commonApiHelper(activity, ApiService.Factory.create().addUserInfo(params as HashMap<String, Any>), true, false) { isValid, response ->
            if (isValid && response != null && response.isSuccess()) {
                // getInt and getString throw if user, id, sessionPasscode or sfUserId is missing,
                // whereas optString tolerates a missing mobileNumber; userSfId is overwritten with
                // the server's value.
                PrefManager.userSourceId = response.getJSONObject("user").getInt("id")
                PrefManager.mobileNumber = response.getJSONObject("user").optString("mobileNumber")
                PrefManager.sessionPasscode = response.getJSONObject("user").getString("sessionPasscode")
                PrefManager.userSfId = response.getJSONObject("user").getString("sfUserId")
                println("============== > User info added successfully")
                completion(true)
            }
            else {
                println("============== > Failure while adding user info")
                completion(false)
            }
        }
    }

    /**
     * Sends the checkout as JSON and returns a new RMCheckout built from the server's checkout
     * object. Otherwise it returns null plus the server message or the default error. A success
     * response without a checkout key makes getJSONObject throw instead of calling completion.
     */
    fun initiatePayment(activity: Activity?, rmCheckout: RMCheckout, completion: (RMCheckout?, String?) -> Unit) {
        val checkoutObject = rmCheckout.toJson()
        val params = HashMap<String, Any?>()
        params["checkout"] = checkoutObject

        NetworkingUtils.commonApiHelper(activity, ApiService.Factory.create(60).initializePayment(params as HashMap<String, Any>)) { isValid, response ->
            if (isValid && response != null) {
                if (response.isSuccess()) {
                    val checkoutJson = response.getJSONObject("checkout")
                    completion(RMCheckout(checkoutJson), null)
                }
                else {
                    completion(null, response.getMessage())
                }
            } else {
                completion(null, DEFAULT_ERROR_MESSAGE)
            }
        }
    }

    /**
     * Called here only by updatePaymentStatus, which sets the status fields on rmCheckout
     * beforehand; updateType.value is sent with the checkout so the server knows which kind of
     * status changed.
     */
    private fun updatePayment(activity: Activity?, updateType: PaymentUpdateType, rmCheckout: RMCheckout, completion: (Boolean, String?) -> Unit) {
        val params = HashMap<String, Any?>()
        params["checkout"] = rmCheckout.toJson()
        params["paymentUpdateType"] = updateType.value

        NetworkingUtils.commonApiHelper(activity, ApiService.Factory.create(60).updatePayment(params as HashMap<String, Any>)) { isValid, response ->
            if (isValid && response != null) {
                if (response.isSuccess()) {
                    completion(true, null)
                }
                else {
                    completion(false, response.getMessage())
                }
            } else {
                completion(false, DEFAULT_ERROR_MESSAGE)
            }
        }
    }

    /**
     * Returns every checkout in the payments array, in server order. An empty array yields an
     * empty list rather than null, so null always signals a failure.
     */
    fun getPendingPayments(activity: Activity?, completion: (ArrayList<RMCheckout>?, String?) -> Unit) {
        NetworkingUtils.commonApiHelper(activity, ApiService.Factory.create().getPendingPayments()) { isValid, response ->
            if (isValid && response != null) {
                if (response.isSuccess()) {
                    val checkouts = ArrayList<RMCheckout>()
                    val checkoutsJson = response.getJSONArray("payments")
                    for(i in 0 until checkoutsJson.length()) {
                        val checkoutJson = checkoutsJson.getJSONObject(i)
                        checkouts.add(RMCheckout(checkoutJson))
                    }
                    completion(checkouts, null)
                } else {
                    completion(null, response.getMessage())
                }
            } else {
                completion(null, DEFAULT_ERROR_MESSAGE)
            }
        }
    }

    /**
     * Builds a Cash_Receipt__c record from a completed checkout and creates it in Salesforce,
     * passing the new record id or an error to completion. The fields depend on three independent
     * choices: cash versus any other paymentMethod, the PaymentType of sfPaymentType, and whether
     * loanProductType is a top-up product.
     */
    fun generatePaymentReceiptOnSF(activity: Activity?, rmCheckout: RMCheckout, completion: (String?, String?) -> Unit) {
        val cashReceiptObject = HashMap<String, Any?>()
        cashReceiptObject["Opportunity__c"] = rmCheckout.opportunityId

        // Any paymentMethod other than exactly "cash" takes the mPOS branch, both here and in the
        // amount section below.
        if (rmCheckout.paymentMethod == "cash") {
            cashReceiptObject["Deposit_in_HFFC_Bank_Account__c"] = "Collection A/c Axis Bank Ac. ****8117"
            cashReceiptObject["Payment_Mode__c"] = "Cash"
            cashReceiptObject["Bank_Deposit_Mode__c"] = "Non-CMS Cash"
        } else {
            cashReceiptObject["Deposit_in_HFFC_Bank_Account__c"] = "E-Payment A/c HDFC Bank Ac. ****5310"
            cashReceiptObject["Payment_Mode__c"] = "mPOS"
            cashReceiptObject["Bank_Deposit_Mode__c"] = "mPOS/Debit Card"
        }
        // The receipt date is the current time, not the time the payment completed.
        cashReceiptObject["Receipt_Date__c"] = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ)
        cashReceiptObject["Receipt_Type_Nature_of_Payme__c"] = rmCheckout.sfPaymentType

        // Only the fields for the matched type are added; any other type adds nothing beyond the
        // common fields.
        when(PaymentType.get(rmCheckout.sfPaymentType)) {
            PaymentType.EMI, PaymentType.PRE_EMI_INTEREST, PaymentType.SERVICE_REQUEST, PaymentType.OTHER_CHARGES -> {
                cashReceiptObject["Nature_of_Payment_Payment_Sub_type_1__c"] = rmCheckout.sfPaymentSubType
            }
            PaymentType.PART_PRE_PAYMENT -> {
                cashReceiptObject["Prepayment_Type__c"] = rmCheckout.sfPartPrePaymentType
            }
            PaymentType.FULL_PRE_PAYMENT -> {
                cashReceiptObject["Reason_for_Closure__c"] = rmCheckout.sfClosureReason
                // The transferred-to name is sent only when the loan is marked as transferred.
                if (rmCheckout.isLoanTransferred) {
                    cashReceiptObject["Loan_Transferred_to_HFC_Bank_new__c"] = rmCheckout.sfTransferredHFCName
                }
            }
            else -> {

            }
        }
        // For non-cash payments the amount and transaction id come from the gateway response saved
        // in receiptData, not from rmCheckout.amount. Example: receiptData
        // {"result":{"txn":{"amount":1500.0,"txnId":"T1"}}} gives Receipt_Amount__c 1500.0, words
        // built from "1500.0", and Cheque_No_Transaction_No__c T1.
        if (rmCheckout.paymentMethod != "cash") {
            // Reformats completionDatetime from the stored space-separated format into the same
            // format used for the receipt date.
            cashReceiptObject["Cheque_Deposit_Date__c"] = DateTimeUtils.getDateTime(rmCheckout.completionDatetime, DateTimeFormat.yyyy_MM_dd_HH_mm_ss, DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ)
            // Throws if receiptData is not JSON or lacks result or txn, which happens before any
            // record is created.
            val rData = JSONObject(rmCheckout.receiptData).getJSONObject("result")
            cashReceiptObject["Paynimo_Response__c"] = rData.toString()
            val txnData = rData.getJSONObject("txn")
            // A missing amount falls back to 0.0 rather than failing, and the same fallback feeds
            // the words below.
            cashReceiptObject["Receipt_Amount__c"] = txnData.optDouble("amount", 0.0)
            val amountInWords = convertToIndianCurrency(txnData.optDouble("amount", 0.0).toString())
            // The words field is attached only when conversion gives a valid value other than NA;
            // otherwise it is left out entirely.
            if (amountInWords.isValid() && amountInWords != "NA") {
                cashReceiptObject["Amount_in_Words_1__c"] = amountInWords
            }

            // This is the value searchReceiptByPaymentId later matches on, so a receipt with no
            // txnId is stored under NA.
            cashReceiptObject["Cheque_No_Transaction_No__c"] = txnData.optString("txnId", "NA")
        }
        else {
            // Cash receipts use the deposit date and amount entered on the checkout itself.
            cashReceiptObject["Cheque_Deposit_Date__c"] = rmCheckout.chequeDepositDate
            cashReceiptObject["Receipt_Amount__c"] = rmCheckout.amount
            val amountInWords = convertToIndianCurrency(rmCheckout.amount.toString())
            if (amountInWords.isValid() && amountInWords != "NA") {
                cashReceiptObject["Amount_in_Words_1__c"] = amountInWords
            }
            cashReceiptObject["Deposited_By__c"] = "Employee"
        }

        // Top-up products get a different RecordTypeId and are linked to xSellProductId; every
        // other product gets the default record type.
        if (PaymentUtils.TOP_UP_PRODUCTS.contains(rmCheckout.loanProductType)) {
            cashReceiptObject["RecordTypeId"] = "01290000001Akms"
            cashReceiptObject["X_Sell_Products_Receipts__c"] = rmCheckout.xSellProductId
        } else {
            cashReceiptObject["RecordTypeId"] = "01290000000TAL9"
        }

        // A response without an id still counts as success and yields NA. A null response passes
        // errorString through, or the default message when that is null.
        SalesforceRestUtils.createObject(activity, SalesforceObjectType.CASH_RECEIPT, cashReceiptObject as HashMap<String, Any>, 90) { response, errorString ->
            if (response != null) {
                completion(response.optString("id", "NA"), null)
            } else {
                completion(null, errorString ?: DEFAULT_ERROR_MESSAGE)
            }
        }
    }

    /**
     * Sets the status fields on rmCheckout in place, then saves them through updatePayment while a
     * loader is shown. For PAYMENT, paymentStatus takes status and receiptStatus is derived from
     * it: SUCCESS gives PENDING and any other status gives NONE. For any other type only
     * receiptStatus changes. Example: PAYMENT with SUCCESS leaves paymentStatus SUCCESS and
     * receiptStatus PENDING.
     */
    fun updatePaymentStatus(activity: Activity?, type: PaymentUpdateType, status: PaymentStatus, rmCheckout: RMCheckout, completion: (Boolean) -> Unit) {
        // The loader is hidden again in the updatePayment callback, whichever way the call ends.
        DefaultLoader.show(activity)
        if (type == PaymentUpdateType.PAYMENT) {
            rmCheckout.paymentStatus = status.value
            if (status == PaymentStatus.SUCCESS) {
                rmCheckout.receiptStatus = PaymentStatus.PENDING.value
            } else {
                rmCheckout.receiptStatus = PaymentStatus.NONE.value
            }
        } else {
            rmCheckout.receiptStatus = status.value
        }
        // The server's error message is discarded here; failures show a fixed dialog text chosen
        // by type.
        updatePayment(activity, type, rmCheckout) { success, _ ->
            DefaultLoader.hide()
            if (success) {
                completion(true)
            } else {
                // completion(false) runs only when the positive Retry button is chosen; choosing
                // Cancel leaves completion uncalled.
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(if (type == PaymentUpdateType.PAYMENT) "Something went wrong while updating Payment Status. Please try again!" else "Something went wrong while updating Receipt Status. Please try again!")
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { isPositive ->
                        if (isPositive.isPositiveButtonClicked()) {
                            completion(false)
                        }
                    }
                    .show()
            }
        }
    }

    // Escapes backslashes and single quotes so the value cannot leave a SOQL string literal
    private fun escapeSoqlValue(value: String?): String? = value?.replace("\\", "\\\\")?.replace("'", "\\'")

    /**
     * Looks up the Name of a Cash_Receipt__c by record id, such as the id
     * generatePaymentReceiptOnSF returns. The analytics event is logged only when a Name is found.
     * Every failure branch uses errorString when it is set, otherwise a fixed message saying
     * payment and receipt creation succeeded.
     */
    fun getReceiptNumberFromId(activity: Activity?, receiptId: String?, completion: (String?, String?) -> Unit) {
        // receiptId passes through escapeSoqlValue; a null id is rendered by the string template
        // as the text null inside the quotes.
        val query = "Select Name from Cash_Receipt__c where id='${escapeSoqlValue(receiptId)}'"
        SalesforceRestUtils.performQuery(activity, query) { response, errorString ->
            if (response != null) {
                val responseArray = response.getJSONArray("records")
                // No matching record and a record without a Name both end in the same fallback
                // message.
                if (responseArray.length() > 0) {
                    val receiptNumber = responseArray.getJSONObject(0).optString("Name", "NA")
                    if (receiptNumber != "NA") {
                        AnalyticsHelper.logEvent(AnalyticsEvent.PAYMENT_RECEIPT_CREATED)
                        completion(receiptNumber, null)
                    } else {
                        completion(null, errorString ?: "Payment was successful and Receipt has been created successfully on Salesforce. But there was an error while fetching Receipt Number from the Salesforce. Please try again.\nIn case you don't see the final output, then contact Admin for the same.")
                    }
                } else {
                    completion(null, errorString ?: "Payment was successful and Receipt has been created successfully on Salesforce. But there was an error while fetching Receipt Number from the Salesforce. Please try again.\nIn case you don't see the final output, then contact Admin for the same.")
                }
            } else {
                completion(null, errorString ?: "Payment was successful and Receipt has been created successfully on Salesforce. But there was an error while fetching Receipt Number from the Salesforce. Please try again.\nIn case you don't see the final output, then contact Admin for the same.")
            }
        }
    }

    /**
     * Finds a receipt by the transaction id that generatePaymentReceiptOnSF stored in
     * Cheque_No_Transaction_No__c, returning the first match's Name and Id. When several receipts
     * share that id, only record 0 is used, and the query sets no order.
     */
    fun searchReceiptByPaymentId(activity: Activity?, paymentId: String?, completion: (receiptNumber: String?, receiptId: String?, error: String?) -> Unit) {
        val query = "Select Id,Name, Cheque_No_Transaction_No__c from Cash_Receipt__c where Cheque_No_Transaction_No__c ='${escapeSoqlValue(paymentId)}'"
        SalesforceRestUtils.performQuery(activity, query) { response, errorString ->
            if (response != null) {
                val responseArray = response.getJSONArray("records")
                if (responseArray.length() > 0) {
                    val receiptNumber = responseArray.getJSONObject(0).optString("Name", "NA")
                    // Id may come back as NA while Name is present; only Name decides whether the
                    // lookup counts as found.
                    val receiptId = responseArray.getJSONObject(0).optString("Id", "NA")
                    if (receiptNumber != "NA") {
                        completion(receiptNumber, receiptId, null)
                    } else {
                        completion(null, null, errorString ?: "No receipt found")
                    }
                } else {
                    completion(null, null, errorString ?: "No receipt found")
                }
            } else {
                completion(null, null, errorString ?: "No receipt found")
            }
        }
    }

    /**
     * Fetches up to limit entries (10 by default) together with the score weightage. filter is
     * sent only when it is non-null, so a null filter leaves the key out of the request. When the
     * response has no scoreWeightage object, a default ScoreWeightage() is returned instead, so on
     * success the weightage is never null.
     */
    fun getLeaderBoard(
        activity: Activity?,
        limit: Int = 10,
        filter: LeaderBoardFilter? = null,
        completion: (ArrayList<LeaderBoardItem>?, ScoreWeightage?, String?) -> Unit
    ) {
        val params = HashMap<String, Any?>()
        params["limit"] = limit
        if (filter != null) {
            params["filter"] = filter.toJson()
        }

        NetworkingUtils.commonApiHelper(activity, ApiService.Factory.create(120).getLeaderBoard(params as HashMap<String, Any>)) { isValid, response ->
            if (isValid && response != null) {
                if (response.isSuccess()) {
                    val leaders = ArrayList<LeaderBoardItem>()
                    val leadersJson = response.getJSONArray("leaders")
                    for(i in 0 until leadersJson.length()) {
                        val leaderObject = leadersJson.getJSONObject(i)
                        leaders.add(LeaderBoardItem(leaderObject))
                    }

                    // The default is built on every success; the server's object is used whenever
                    // it is present.
                    val defaultScoreWeightage = ScoreWeightage()
                    val scoreWeightageJson = response.optJSONObject("scoreWeightage")
                    val scoreWeightage = if (scoreWeightageJson != null) {
                        ScoreWeightage(scoreWeightageJson)
                    } else {
                        defaultScoreWeightage
                    }

                    completion(leaders, scoreWeightage, null)
                } else {
                    completion(null, null, response.getMessage())
                }
            } else {
                completion(null, null, DEFAULT_ERROR_MESSAGE)
            }
        }
    }

    /**
     * Uses the same weightage fallback as getLeaderBoard but returns a single LeaderBoardItem
     * built from the profile object; a success response without profile throws in getJSONObject.
     */
    fun getProfileForUser(activity: Activity?, filter: LeaderBoardFilter, completion: (LeaderBoardItem?, ScoreWeightage?, String?) -> Unit) {
        val params = HashMap<String, Any?>()
        params["filter"] = filter.toJson()

        NetworkingUtils.commonApiHelper(activity, ApiService.Factory.create(120).getProfileForUser(params as HashMap<String, Any>)) { isValid, response ->
            if (isValid && response != null) {
                if (response.isSuccess()) {
                    val defaultScoreWeightage = ScoreWeightage()
                    val scoreWeightageJson = response.optJSONObject("scoreWeightage")
                    val scoreWeightage = if (scoreWeightageJson != null) {
                        ScoreWeightage(scoreWeightageJson)
                    } else {
                        defaultScoreWeightage
                    }

                    val leaderObject = response.getJSONObject("profile")
                    completion(LeaderBoardItem(leaderObject), scoreWeightage, null)
                } else {
                    completion(null, null, response.getMessage())
                }
            } else {
                completion(null, null, DEFAULT_ERROR_MESSAGE)
            }
        }
    }

    /**
     * Uploads the given multipart part to the createV2 service under PrefManager.userSourceId, so
     * addUserInfo must already have stored that id. A success response returns its imageUrl.
     */
    fun setProfileImage(activity: Activity?, fileName: String, fileData: String, multipart: MultipartBody.Part, completion: (String?, String?) -> Unit) {
        NetworkingUtils.commonApiHelper(activity, ApiService.Factory.createV2(60).setProfileImage(PrefManager.userSourceId, multipart)) { isValid, response ->
            if (isValid && response != null) {
                if (response.isSuccess()) {
                    completion(response.getString("imageUrl"), null)
                } else {
                    completion(null, response.getMessage())
                }
            } else {
                completion(null, DEFAULT_ERROR_MESSAGE)
            }
        }
    }

    /**
     * Sends the image inline in the request body, with fileData passed through encoder first. The
     * applicant is identified by mobileNumber and applicantType rather than by the stored user id.
     */
    fun setApplicantProfileImage(activity: Activity?, mobileNumber: String, applicantType: String, fileName: String, fileData: String, completion: (String?, String?) -> Unit) {
        val params = HashMap<String, Any?>()
        params["mobileNumber"] = mobileNumber
        params["applicantType"] = applicantType
        params["fileName"] = fileName
        params["fileData"] = encoder(fileData)

        NetworkingUtils.commonApiHelper(activity, ApiService.Factory.create(60).setApplicantProfileImage(params as HashMap<String, Any>)) { isValid, response ->
            if (isValid && response != null) {
                if (response.isSuccess()) {
                    completion(response.getString("imageUrl"), null)
                } else {
                    completion(null, response.getMessage())
                }
            } else {
                completion(null, DEFAULT_ERROR_MESSAGE)
            }
        }
    }

    /**
     * Unlike the other methods, this treats any valid non-null response as success without
     * checking isSuccess, and hands the raw JSON to completion. On failure the message is read
     * from the response when one exists, otherwise it is null.
     */
    fun initiateCall(activity: Activity?, receiver: String, objectId: String, objectName: String, completion: (Boolean, String?, JSONObject?) -> Unit) {
        val params = HashMap<String, Any?>()
        params["receiver"] = receiver
        params["objectId"] = objectId
        params["objectName"] = objectName

        NetworkingUtils.commonApiHelper(activity, ApiService.Factory.createV2().requestCall(params as HashMap<String, Any>)) { isValid, response ->
            if (isValid && response != null) {
                completion(true, null, response)
            } else {
                completion(false, response?.getString("message"), null)
            }
        }
    }
}
