/*
 * Holds one payment record and moves it between three forms: a Parcelable for passing between
 * Android components, a JSONObject read by the secondary constructor, and a JSONObject written by
 * toJson under the same keys. The default constructor and the JSON reader use the same fallbacks
 * ("NA", -1, 0.0 and null), so a record read from an empty JSONObject matches a default instance
 * field by field. isLoanTransferred depends only on sfClosureReason: "Sold;Balance Transfer"
 * splits into two parts and the second contains "transfer", so it is true, while "NA" gives false.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * A payment an RM takes (a payment link or a cash/mPOS payment) as the lender's payment API keeps
 * it, with the Salesforce receipt it leads to. Text fields hold "NA" when unset; the date-times are
 * yyyy-MM-dd HH:mm:ss.
 */
@Parcelize
class RMCheckout(
    var transactionId: String = "NA",
    var userId: Int = -1,
    var deviceId: String = "NA",
    var deviceType: String = "NA",
    var amount: Double = 0.0,
    var opportunityId: String = "NA",
    var opportunityName: String = "NA",
    var opportunityNumber: String = "NA",
    var loanAccountNumber: String = "NA",
    var loanProductType: String = "NA",
    var subProductType: String = "NA",
    var xSellProductId: String = "NA",
    var sfPaymentType: String = "NA",
    var sfPaymentSubType: String = "NA",
    var sfPartPrePaymentType: String = "NA",
    var sfClosureReason: String = "NA",
    var sfTransferredHFCName: String = "NA",
    var linkType: String = "NA",
    var paymentLink: String = "NA",
    var customerFullName: String = "NA",
    var customerEmailId: String = "NA",
    var customerMobileNumber: String = "NA",
    var paymentMethod: String = "NA",
    var paymentId: String = "NA",
    var paymentStatus: String = "NA",
    var receiptStatus: String = "NA",
    var receiptData: String = "NA",
    var receiptId: String? = null,
    var receiptNumber: String? = null,
    var chequeDepositDate: String = "NA",
    var initialDatetime: String = "NA",
    var completionDatetime: String = "NA"
) : Parcelable {

    /**
     * Starts from the defaults, then overwrites each field; every opt call falls back to the same
     * default when its key is absent, so a partial object sets only the keys it carries.
     */
    constructor(json: JSONObject) : this() {
        transactionId = json.optString("transactionId", "NA")
        userId = json.optInt("userId", -1)
        deviceId = json.optString("deviceId", "NA")
        deviceType = json.optString("deviceType", "NA")
        amount = json.optDouble("amount", 0.0)
        opportunityId = json.optString("opportunityId", "NA")
        opportunityName = json.optString("opportunityName", "NA")
        opportunityNumber = json.optString("opportunityNumber", "NA")
        loanAccountNumber = json.optString("loanAccountNumber", "NA")
        loanProductType = json.optString("loanProductType", "NA")
        subProductType = json.optString("subProductType", "NA")
        xSellProductId = json.optString("xSellProductId", "NA")
        sfPaymentType = json.optString("sfPaymentType", "NA")
        sfPaymentSubType = json.optString("sfPaymentSubType", "NA")
        sfPartPrePaymentType = json.optString("sfPartPrePaymentType", "NA")
        sfClosureReason = json.optString("sfClosureReason", "NA")
        sfTransferredHFCName = json.optString("sfTransferredHFCName", "NA")
        linkType = json.optString("linkType", "NA")
        paymentLink = json.optString("paymentLink", "NA")
        customerFullName = json.optString("customerFullName", "NA")
        customerEmailId = json.optString("customerEmailId", "NA")
        customerMobileNumber = json.optString("customerMobileNumber", "NA")
        paymentMethod = json.optString("paymentMethod", "NA")
        paymentId = json.optString("paymentId", "NA")
        paymentStatus = json.optString("paymentStatus", "NA")
        receiptStatus = json.optString("receiptStatus", "NA")
        receiptData = json.optString("receiptData", "NA")
        // isNull is true both for an absent key and for a JSON null, and both give null. Only a
        // present, non-null value is read as text, so these two fields never hold "NA".
        receiptId = if (json.isNull("receiptId")) null else json.optString("receiptId")
        receiptNumber = if (json.isNull("receiptNumber")) null else json.optString("receiptNumber")
        chequeDepositDate = json.optString("chequeDepositDate", "NA")
        initialDatetime = json.optString("initialDatetime", "NA")
        completionDatetime = json.optString("completionDatetime", "NA")
    }

    /**
     * True when one of the chosen closure reasons is a transfer of the loan to another lender.
     */
    val isLoanTransferred: Boolean
        get() = sfClosureReason.split(";").any { it.contains("transfer", ignoreCase = true) }

    /**
     * Writes every field under the key the JSON constructor reads, so RMCheckout(x.toJson()) gives
     * back the same values; for example, amount 1500.0 and receiptId null come back as 1500.0 and
     * null.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("transactionId", transactionId)
        json.put("userId", userId)
        json.put("deviceId", deviceId)
        json.put("deviceType", deviceType)
        // JSONObject.put with a double throws JSONException when amount is NaN or infinite, so
        // such an amount makes toJson fail.
        json.put("amount", amount)
        json.put("opportunityId", opportunityId)
        json.put("opportunityName", opportunityName)
        json.put("opportunityNumber", opportunityNumber)
        json.put("loanAccountNumber", loanAccountNumber)
        json.put("loanProductType", loanProductType)
        json.put("subProductType", subProductType)
        json.put("xSellProductId", xSellProductId)
        json.put("sfPaymentType", sfPaymentType)
        json.put("sfPaymentSubType", sfPaymentSubType)
        json.put("sfPartPrePaymentType", sfPartPrePaymentType)
        json.put("sfClosureReason", sfClosureReason)
        json.put("sfTransferredHFCName", sfTransferredHFCName)
        json.put("linkType", linkType)
        json.put("paymentLink", paymentLink)
        json.put("customerFullName", customerFullName)
        json.put("customerEmailId", customerEmailId)
        json.put("customerMobileNumber", customerMobileNumber)
        json.put("paymentMethod", paymentMethod)
        json.put("paymentId", paymentId)
        json.put("paymentStatus", paymentStatus)
        json.put("receiptStatus", receiptStatus)
        json.put("receiptData", receiptData)
        // JSONObject.put removes the key when given null, so JSONObject.NULL is written instead.
        // That keeps the key as an explicit null, which the constructor's isNull check turns back
        // into null.
        json.put("receiptId", receiptId ?: JSONObject.NULL)
        json.put("receiptNumber", receiptNumber ?: JSONObject.NULL)
        json.put("chequeDepositDate", chequeDepositDate)
        json.put("initialDatetime", initialDatetime)
        json.put("completionDatetime", completionDatetime)
        return json
    }
}
