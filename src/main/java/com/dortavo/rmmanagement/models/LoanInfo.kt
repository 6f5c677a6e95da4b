/*
 * Holds the terms of one loan, such as product, interest type, amount, down payment, financeable
 * value, tenure, rate, LTV and EMI figures, and can be built from a JSON record. The JSON
 * constructor first runs the no-argument constructor, so every field starts at its default. Each
 * opt call then falls back to that default when a key is absent or cannot be read as the requested
 * type. asCopy returns a separate instance that can be edited without touching the original.
 */
package com.dortavo.rmmanagement.models

import org.json.JSONObject

class LoanInfo() {
    var loanProductCategory: String = "NA"
    var loanProductType: String = "NA"
    var interestRateType: String = "NA"
    var loanPurpose: String = "Construction/Purchase of new residential unit"
    var requiredLoanAmount: Double = 0.0
    var downPayment: Double = 0.0
    var propertyValueFinanceable: Double = 0.0
    var loanTenure: Int = 0
    var annualRateOfInterest: Double = 0.0
    var LTV: Double = 0.0 // loan to value
    var numberOfEMI: Int = 0
    var emiAmount: Double = 0.0

    /**
     * loanPurpose is never read from the JSON, so it always keeps its default here.
     */
    constructor(json: JSONObject) : this() {
        this.loanProductCategory = json.optString("Product_Category__c", "NA")
        this.loanProductType = json.optString("Product_Type__c", loanProductType)
        this.interestRateType = json.optString("Interest_Type__c", interestRateType)
        this.requiredLoanAmount = json.optDouble("Loan_Amount__c", requiredLoanAmount)
        this.downPayment = json.optDouble("Customer_Margin_Downpayment__c", downPayment)
        this.propertyValueFinanceable = json.optDouble("Property_Value_Financeable__c", propertyValueFinanceable)
        this.loanTenure = json.optInt("Tenure__c", loanTenure)
        this.annualRateOfInterest = json.optDouble("ROI__c", annualRateOfInterest)
        this.LTV = json.optDouble("LTV__c", LTV) // loan to value
        this.numberOfEMI = json.optInt("Number_of_EMIs__c", numberOfEMI)
        this.emiAmount = json.optDouble("EMI__c",emiAmount)
    }

    /**
     * Copies each of the twelve fields by hand because this is not a data class; a field added to
     * the class must also be added here, or copies will carry its default instead.
     */
    fun asCopy(): LoanInfo {
        val copy = LoanInfo()
        copy.loanProductCategory = this.loanProductCategory
        copy.loanProductType = this.loanProductType
        copy.interestRateType = this.interestRateType
        copy.loanPurpose = this.loanPurpose
        copy.requiredLoanAmount = this.requiredLoanAmount
        copy.downPayment = this.downPayment
        copy.propertyValueFinanceable = this.propertyValueFinanceable
        copy.loanTenure = this.loanTenure
        copy.annualRateOfInterest = this.annualRateOfInterest
        copy.emiAmount = this.emiAmount
        copy.numberOfEMI = this.numberOfEMI
        copy.LTV = this.LTV
        return copy
    }

}
