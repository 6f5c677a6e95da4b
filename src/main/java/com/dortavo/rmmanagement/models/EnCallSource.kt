/*
 * Lists where a call came from, each with a key and a display label, and resolves a key back to
 * its constant.
 */
package com.dortavo.rmmanagement.models

enum class EnCallSource(val key: String, val displayValue: String) {

    RM_PRO("RM_PRO", "RM Pro"),
    SALESFORCE("SALESFORCE", "Salesforce"),
    CMS("CMS", "CMS");

    companion object {
        /**
         * Null or any unlisted key returns null rather than throwing.
         */
        fun get(key: String?): EnCallSource? {
            for (t in values()) {
                if (t.key == key)
                    return t
            }
            return null
        }
    }
}
