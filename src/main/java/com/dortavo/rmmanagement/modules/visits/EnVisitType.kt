/*
 * Visit categories, each with a key, a display label and the backend object name it maps to. Key
 * lookup is exact and case-sensitive, and a separate helper builds the label list used for
 * choosing a type.
 */
package com.dortavo.rmmanagement.modules.visits

import java.util.ArrayList

/**
 * sfObject is null only for ALL, which stands for no single object type.
 */
enum class EnVisitType(val key: String, val value: String, val sfObject: String?) {
    CONNECTOR("CONNECTOR", "Connector", "Connector__c"),
    COLLECTION("COLLECTION", "Collection", "Collection__c"),
    LEAD("LEAD", "Lead", "Lead"),
    OPPORTUNITY("OPPORTUNITY", "Opportunity", "Opportunity"),
    BRANCH_VISIT("BRANCH_VISIT", "Branch", "Branch__c"),
    BUILDER("BUILDER", "Builder", "Builder"),
    ALL("ALL", "All", null);

    companion object {
        fun get(key: String): EnVisitType? {
            for (type in values()) {
                if (type.key == key)
                    return type
            }
            return null
        }

        /**
         * Returns a new list on each call, ordered ALL, COLLECTION, CONNECTOR, LEAD, OPPORTUNITY,
         * BRANCH_VISIT, which is not declaration order. BUILDER's label is not included, so a
         * lookup by these labels can never yield BUILDER.
         */
        fun getAllVisitType(): ArrayList<String> {
            val visitList = ArrayList<String>()
            visitList.add(ALL.value)
            visitList.add(COLLECTION.value)
            visitList.add(CONNECTOR.value)
            visitList.add(LEAD.value)
            visitList.add(OPPORTUNITY.value)
            visitList.add(BRANCH_VISIT.value)

            return visitList
        }
    }
}
