/*
 * Call direction as a key and display label; unlike the other call enums, it has no get lookup.
 */
package com.dortavo.rmmanagement.models

enum class EnCallType(val key: String, val displayValue: String) {
    OUTBOUND("OUTBOUND", "Outbound"),
    INBOUND("INBOUND", "Inbound");
}
