/*
 * Maps calendar months to lowercase keys, display names, month numbers 1 to 12 and a year-month
 * string, with lookups by string or by number.
 */
package com.dortavo.rmmanagement.utilities

enum class Month(val value: String, val dateFormat: String, val monthCode: Int, val displayName: String) {

    /**
     * The year part comes from DateTimeUtils when the enum is first initialized and then stays
     * fixed, so dateFormat does not roll over at a year change while the process lives.
     */
    JANUARY("january", "${DateTimeUtils.getDateTime(DateTimeFormat.yyyy)}-01", 1, "January"),
    FEBRUARY("february", "${DateTimeUtils.getDateTime(DateTimeFormat.yyyy)}-02", 2, "February"),
    MARCH("march", "${DateTimeUtils.getDateTime(DateTimeFormat.yyyy)}-03", 3, "March"),
    APRIL("april", "${DateTimeUtils.getDateTime(DateTimeFormat.yyyy)}-04", 4, "April"),
    MAY("may", "${DateTimeUtils.getDateTime(DateTimeFormat.yyyy)}-05", 5, "May"),
    JUNE("june", "${DateTimeUtils.getDateTime(DateTimeFormat.yyyy)}-06", 6, "June"),
    JULY("july", "${DateTimeUtils.getDateTime(DateTimeFormat.yyyy)}-07", 7, "July"),
    AUGUST("august", "${DateTimeUtils.getDateTime(DateTimeFormat.yyyy)}-08", 8, "August"),
    SEPTEMBER("september", "${DateTimeUtils.getDateTime(DateTimeFormat.yyyy)}-09", 9, "September"),
    OCTOBER("octuber", "${DateTimeUtils.getDateTime(DateTimeFormat.yyyy)}-10", 10, "October"),
    NOVEMBER("november", "${DateTimeUtils.getDateTime(DateTimeFormat.yyyy)}-11", 11, "November"),
    DECEMBER("december", "${DateTimeUtils.getDateTime(DateTimeFormat.yyyy)}-12", 12, "December");

    companion object {
        /**
         * Case-insensitive match on value or constant name; unknown strings give null.
         */
        fun get(value: String): Month? {
            return values().find { it.value.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true) }
        }

        fun get(value: Int): Month? {
            // Matches monthCode, e.g. 3 gives MARCH; numbers outside 1 to 12 give null.
            return values().find { it.monthCode == value }
        }
    }
}
