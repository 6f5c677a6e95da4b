/*
 * Three audience kinds, each carrying the string kept in value, such as "singleUser".
 */
package com.dortavo.rmmanagement.utilities

enum class AudienceType(val value: String) {
    UNIVERSAL("universal"),
    PERSONALIZED("personalized"),
    SINGLE_USER("singleUser"),
}
