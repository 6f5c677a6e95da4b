/*
 * Pairs each task record type with the options a task form can offer for its action and its
 * result. It can look up the matching entry either from a record type or from that type's display
 * value. Every list starts with the placeholder "Select", so index 0 of each list is that
 * placeholder and not a real choice. Only five record types have an entry here, so a lookup for
 * ALL, BUILDER or PROPERTY finds nothing and returns null.
 */
package com.dortavo.rmmanagement.modules.taskandactivities

/**
 * Both lookups below return the first constant whose recordType matches. If two constants shared a
 * record type, only the earlier one could ever be returned.
 */
enum class TaskActionAndResult(val recordType: TaskRecordType,
                               val actions: ArrayList<String>,
                               val results: ArrayList<String>) {

    CONNECTOR(TaskRecordType.CONNECTOR,
            arrayListOf("Select", "BD visit", "Document collection", "Courtesy meeting",
                    "Meeting along with senior manager", "Project visit",
                    "Follow-up on lead", "Contest calling", "Connector references"),
            arrayListOf("Select", "Interested", "Connector on-boarded", "Referred another connector",
                    "Document collected", "Visit done by the senior manager",
                    "Next follow-up date received", "Call not answered",
                    "Reference shared", "Not Interested", "Not Available", "Another visit required")),

    /**
     * The result strings "Payment received - Full EMI", "Payment received - Partial EMI" and "No
     * PTP" are spelled exactly like constants in TaskAndActivityHelper. If one side is reworded
     * without the other, the two stop matching.
     */
    COLLECTION(TaskRecordType.COLLECTION,
                arrayListOf("Select","Courtesy meeting", "Payment collection", "Follow-up collection", "Meeting along with senior manager"),
                arrayListOf("Select","Another visit required", "Call not answered", "Door locked", "Need legal action",
                "Next follow-up date received", "Not Available", "Payment received - Full EMI", "Payment received - Partial EMI",
                "PTP received", "No PTP", "Requested a callback", "Senior visit required", "Switched Off / Not Reachable",
                "Visit done by the senior manager")),

    OPPORTUNITY(TaskRecordType.OPPORTUNITY,
            arrayListOf("Select","Customer to visit branch", "Property verification", "Office verification",
                    "Residential verification", "Processing Fee collection", "Document collection", "Legal and Technical",
                    "Meeting along with senior manager", "Top-Up Request"),
            arrayListOf("Select", "Verification done", "Partial verification done", "Another visit required", "Not Available",
            "Call not answered", "Not Interested", "Document collected", "Partial document collected", "Payment received",
            "Visit done by the senior manager", "Legal and Technical done", "Top-Up created", "Next follow-up date received",
            "Requested a callback", "Interested")),

    LEAD(TaskRecordType.LEAD,
            arrayListOf("Select", "Customer to visit branch", "Counseling", "Verification", "Document collection"),
            arrayListOf("Select", "Customer visited", "Another visit required", "Customer did not visit", "Counseling done",
            "Call not answered", "Verification done", "Not Available", "Document collected", "Partial document collected",
            "Not Interested", "Partial verification done", "Requested a callback", "Next follow-up date received", "Interested")),

    CONTACT(TaskRecordType.CONTACT,
            arrayListOf("Select", "Property verification", "Office verification", "Residential verification",
            "Processing Fee collection", "Counseling", "Document collection", "Legal and Technical", "RGM/BM to review", "Customer Consent"),
            arrayListOf("Select", "Verification done", "Partial verification done", "Another visit required", "Not Available",
            "Call not answered", "Not Interested", "Document collected", "Partial document collected", "Counseling done", "Payment received",
            "RGM/BM reviewed", "Consent received", "Consent rejected", "Legal and Technical done", "Requested a callback", "Interested",
            "Next follow-up date received"));

    companion object {

        /**
         * Returns null both for a null record type and for a type with no constant here, such as
         * ALL. The run block handles only the null case, and the final return handles the no-match
         * case.
         */
        fun get(recordType: TaskRecordType?): TaskActionAndResult? {

            recordType?.let {
                for (taskAction in TaskActionAndResult.values()) {
                    if (taskAction.recordType == it) {
                        return taskAction
                    }
                }
            } ?: kotlin.run {
                return null
            }
            return null
        }

        /**
         * Matches on the record type's display value, so "Lead" gives LEAD. The comparison is
         * exact and case-sensitive, so "lead" or an unknown string gives null.
         */
        fun get(recordType: String): TaskActionAndResult? {

            for (taskAction in TaskActionAndResult.values()) {
                if (taskAction.recordType.value == recordType) {
                    return taskAction
                }
            }
            return null
        }

    }
}
