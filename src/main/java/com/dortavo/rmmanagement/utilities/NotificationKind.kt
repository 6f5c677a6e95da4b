/*
 * Notification categories, each carrying its lowercase string form in value.
 */
package com.dortavo.rmmanagement.utilities

enum class NotificationKind constructor(val value: String) {
    PROMOTIONAL("promotional"),
    TRANSACTIONAL("transactional")
}
