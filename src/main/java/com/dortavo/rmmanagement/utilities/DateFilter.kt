/*
 * Two month filters, where calenderValue pairs 0 with this month and -1 with last month. get
 * matches value exactly and returns null otherwise.
 */
package com.dortavo.rmmanagement.utilities

enum class DateFilter(val value: String, val displayText: String, val calenderValue: Int) {
    THIS_MONTH("this_month", "This Month", 0),
    LAST_MONTH("last_month", "Last Month", -1);

    companion object {
        fun get(type: String): DateFilter? {
            return DateFilter.values().firstOrNull { it.value == type }
        }
    }
}
