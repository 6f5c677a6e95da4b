/*
 * Marks whether a location is a trip's origin or destination.
 */
package com.dortavo.rmmanagement.modules.visits

enum class EnLocationType(val value: String) {
    ORIGIN("ORIGIN"), DESTINATION("DESTINATION")
}
