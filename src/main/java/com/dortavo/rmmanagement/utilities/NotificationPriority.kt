/*
 * Notification priority levels, each identified by the one-letter code in value.
 */
package com.dortavo.rmmanagement.utilities

enum class NotificationPriority constructor(val value: String) {
    HIGH("H"),
    MEDIUM("M"),
    LOW("L")
}
