/*
 * Holds the figures for a lead dashboard, built either from default values or from a server
 * JSONObject. The JSON constructor reads the flag first and fills the remaining fields only when
 * that flag is true, so any key it cannot find falls back to 0 or "NA".
 */
package com.dortavo.rmmanagement.models

import org.json.JSONObject

/**
 * Lead totals and percentages are Ints that default to 0, while the category counts are Strings
 * that default to "NA".
 */
data class RMDashboard(
    var totalRmProLeadCount: Int = 0,
    var totalSfLeadCount: Int = 0,
    var leadAdoptionPer: Int = 0,
    var kycCount: String = "NA",
    var utilitiesCount: String = "NA",
    var paymentCount: String = "NA",
    var bankCount: String = "NA",
    var othersCount: String = "NA",
    var totalLeadsConverted: String = "NA",
    var totalCoAppCount: String = "NA",
    var kycPer: Int = 0,
    var utilitiesPer: Int = 0,
    var paymentPer: Int = 0,
    var bankPer: Int = 0,
    var othersPer: Int = 0,
    var dashboardDbFlag: Boolean = false,
    val tipsData: ArrayList<String> = ArrayList()

) {
    // Other fields are only read when the server reports dashboard data is available
    constructor(json: JSONObject) : this() {
        // A missing dbFlag gives false, so every field keeps its default and tipsData stays empty.
        dashboardDbFlag = json.optBoolean("dbFlag", false)
        if (dashboardDbFlag) {
            // optInt converts numeric strings, so "42" gives 42, and it gives 0 for absent or
            // non-numeric values.
            leadAdoptionPer = json.optInt("leadAdoptionPer", 0)
            totalSfLeadCount = json.optInt("totalSfLeadCount", 0)
            totalRmProLeadCount = json.optInt("totalRmProLeadCount", 0)
            kycCount = json.optString("kycCount", "NA")
            utilitiesCount = json.optString("utilitiesCount", "NA")
            paymentCount = json.optString("paymentCount", "NA")
            bankCount = json.optString("bankCount", "NA")
            othersCount = json.optString("othersCount", "NA")
            kycPer = json.optInt("kycPer", 0)
            utilitiesPer = json.optInt("utilitiesPer", 0)
            paymentPer = json.optInt("paymentPer", 0)
            bankPer = json.optInt("bankPer", 0)
            othersPer = json.optInt("othersPer", 0)
            // The five tips are added in a fixed order (kyc, utilities, payment, bank, others), so
            // index 0 holds the KYC tip and index 4 the others tip.
            this.tipsData.add(json.optString("kycTip", "NA"))
            this.tipsData.add(json.optString("utilitiesTip", "NA"))
            this.tipsData.add(json.optString("paymentTip", "NA"))
            this.tipsData.add(json.optString("bankTip", "NA"))
            this.tipsData.add(json.optString("othersTip", "NA"))
            totalLeadsConverted = json.optString("totalLeadsConverted", "NA")
            totalCoAppCount = json.optString("totalCoAppCount", "NA")
        }
    }
}
