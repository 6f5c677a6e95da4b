/*
 * Three object types, each with a key string equal to its constant name.
 */
package com.dortavo.rmmanagement.utilities

enum class EnRemarkObjectType constructor(val key: String) {
    COLLECTION("COLLECTION"),
    LOAN("LOAN"),
    CALL("CALL");
}
