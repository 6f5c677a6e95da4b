/*
 * Holds a named count under a key, with optional pending and completed counts.
 */
package com.dortavo.rmmanagement.models

data class Dashlet(
    var name: String,
    var count: Int,
    var key: String,
    var pendingCount: Long? = null,
    var completedCount: Long? = null
) {
}
