/*
 * The kinds of record a task can belong to, each with a display value and a Salesforce object type
 * name. ALL, BUILDER and PROPERTY carry "NA" as their object type.
 */
package com.dortavo.rmmanagement.modules.taskandactivities

import com.dortavo.rmmanagement.networking.SalesforceObjectType

enum class TaskRecordType(val value: String, val objectType: String) {

    ALL("All", "NA"),
    BUILDER("Builder", "NA"),
    COLLECTION("Collection", SalesforceObjectType.COLLECTION.value),
    CONNECTOR("Connector", SalesforceObjectType.CONNECTOR.value),
    CONTACT("Contact", SalesforceObjectType.CONTACT.value),
    LEAD("Lead", SalesforceObjectType.LEAD.value),
    OPPORTUNITY("Opportunity", SalesforceObjectType.OPPORTUNITY.value),
    PROPERTY("Property", "NA");

    companion object {

        /**
         * Unknown values fall back to ALL instead of null. Matching is case-sensitive, so "lead"
         * gives ALL.
         */
        fun get(value: String): TaskRecordType {

            for (recordType in TaskRecordType.values()) {
                if (recordType.value == value) return recordType
            }

            return TaskRecordType.ALL

        }
    }
}
