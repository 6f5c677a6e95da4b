/*
 * Maps each role code to its full display title, for example "RGM" to "Regional Manager".
 */
package com.dortavo.rmmanagement.modules.visits

enum class EnUserRole(val value: String, val displayValue: String) {
    HO_USER("HO_USER","Head Office"), ZM("ZM", "Zonal Manager"), RGM("RGM", "Regional Manager"), CM(
            "CM",
            "Cluster Manager"
    ),
    BM("BM", "Branch Manager"), RM("RM", "Relationship Manager"), CSM(
            "CSM",
            "Customer Service Manager"
    )
}
