/*
 * Holds one receipt as mutable fields that default to "NA", or 0.0 for the amount, so a missing
 * value never leaves a null. It can be filled from two JSON shapes. The JSONObject constructor
 * reads custom-field keys ending in "__c". initForReceiptList reads a camelCase payload. Each path
 * sets only its own subset of fields, and the rest keep their defaults.
 */
package com.dortavo.rmmanagement.models

import org.json.JSONObject

class SFReceipt {

    var id: String = "NA"
    var opportunityId: String = "NA"
    var lai: String = "NA"
    var name: String = "NA"
    var receiptNumber: String = "NA"
    var receiptDate: String = "NA"
    var clearanceDate: String = "NA"
    var receiptAmount: Double = 0.0
    var productType: String = "NA"
    var natureOfPayment: String = "NA"
    var paymentSubType: String = "NA"
    var paymentMode: String = "NA"
    var transactionNumber: String = "NA"
    var chequeDepositDate: String = "NA"
    var paymentStatus: String = "NA"
    var receiptStatus: String = "NA"
    var initialDate: String = "NA"
    var paymentMethod: String = "NA"
    var paymentLink: String = "NA"

    constructor()
    /**
     * A missing key yields "NA" or 0.0 instead of throwing. This path never sets initialDate,
     * paymentStatus, receiptStatus or paymentMethod, so they stay "NA".
     */
    constructor(data: JSONObject) {
        this.id = data.optString("Id", "NA")
        this.name = data.optString("Name_of_Applicant__c", "NA")
        this.opportunityId = data.optString("Opportunity__c", "NA")
        this.lai = data.optString("CL_Contract_No_LAI__c", "NA")
        // A numeric string such as "1500.50" is parsed to 1500.5. A missing or non-numeric value
        // gives 0.0.
        this.receiptAmount = data.optDouble("Receipt_Amount__c", 0.0)
        // The record's "Name" key holds the receipt number. The applicant's name comes from
        // Name_of_Applicant__c above.
        this.receiptNumber = data.optString("Name", "NA")
        this.receiptDate = data.optString("Receipt_Date__c", "NA")
        this.clearanceDate = data.optString("NEFT_Cheque_Clearance_Date__c", "NA")
        this.productType = data.optString("Product_Type__c", "NA")
        this.natureOfPayment = data.optString("Receipt_Type_Nature_of_Payme__c", "NA")
        this.paymentSubType = data.optString("Nature_of_Payment_Payment_Sub_type_1__c", "NA")
        this.transactionNumber = data.optString("Cheque_No_Transaction_No__c", "NA")
        this.paymentMode = data.optString("Payment_Mode__c", "NA")
        this.chequeDepositDate = data.optString("Cheque_Deposit_Date__c", "NA")
        this.paymentLink = data.optString("paymentLink", "NA")
    }

    /**
     * Overwrites fields on an existing instance. The receipt date comes from completionDatetime
     * and the id from sfReceiptId. Fields not set here, such as opportunityId, lai, clearanceDate
     * and productType, keep whatever values they already had.
     */
    fun initForReceiptList(data: JSONObject) {
        this.id = data.optString("sfReceiptId", "NA")
        this.name = data.optString("sfOpportunityName", "NA")
        this.receiptAmount = data.optDouble("amount", 0.0)
        this.receiptDate = data.optString("completionDatetime", "NA")
        this.receiptNumber = data.optString("sfReceiptNumber", "NA")
        this.paymentStatus = data.optString("paymentStatus", "NA")
        this.receiptStatus = data.optString("receiptStatus", "NA")
        this.initialDate = data.optString("initialDatetime", "NA")
        this.transactionNumber = data.optString("transactionId", "NA")
        this.paymentMethod = data.optString("paymentMethod", "NA")
        this.paymentLink = data.optString("paymentLink", "NA")
    }
}
