/*
 * Pairs each record kind a call can be linked to with a display label and a stored key string, and
 * get turns a key back into its constant.
 */
package com.dortavo.rmmanagement.models

enum class EnCallObjectType(val displayName: String, val key: String) {
    CONNECTOR("Connector", "Connector__c"),
    COLLECTION("Collection", "Collection__c"),
    LEAD("Lead", "Lead"),
    DEMAND_NOTE("Demand Notes", "Demand_Notes__c"),
    CONTACT("Contact", "Contact"),
    OPPORTUNITY("Opportunity", "Opportunity"),
    VISIT("Visit", "Visit");

    companion object {
        /**
         * Linear scan with exact, case-sensitive matching, so get("Lead") gives LEAD but
         * get("lead") or null gives null.
         */
        fun get(key: String?): EnCallObjectType? {
            for (type in values()) {
                if (type.key == key)
                    return type
            }
            return null
        }
    }
}
