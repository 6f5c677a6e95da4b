/*
 * Six fixed source tags; declaration order sets each ordinal.
 */
package com.dortavo.rmmanagement.utilities

enum class Source {
    ON_BOARDING, OTHER, OPPORTUNITY, CONTACT, LEADER_BOARD , SELF_PROFILE
}
