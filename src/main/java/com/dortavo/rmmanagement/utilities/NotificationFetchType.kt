/*
 * Names the notification fetch directions and turns stored strings back into constants.
 */
package com.dortavo.rmmanagement.utilities

enum class NotificationFetchType(val value: String) {
    TOP("TOP"), BOTTOM("BOTTOM"), FIRST("FIRST");

    companion object {
        fun get(value: String): NotificationFetchType? {
            // Exact, case-sensitive match; unknown strings give null.
            return NotificationFetchType.values().find { it.value == value }
        }
    }
}
