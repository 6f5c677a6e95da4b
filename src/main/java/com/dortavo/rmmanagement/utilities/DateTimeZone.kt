/*
 * Maps each supported zone to the ID passed to TimeZone.getTimeZone.
 */
package com.dortavo.rmmanagement.utilities

enum class DateTimeZone(val value:String) {
    IST("Asia/Kolkata"), GMT("GMT")
}
