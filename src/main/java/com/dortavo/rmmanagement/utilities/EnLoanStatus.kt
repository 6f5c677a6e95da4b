/*
 * Maps loan status display strings to enum constants, each carrying four color resource IDs for
 * cards. A string is looked up through get, which falls back to NO_STATUS when no value matches.
 */
package com.dortavo.rmmanagement.utilities

import com.dortavo.rmmanagement.R

enum class EnLoanStatus constructor(
    val value: String,
    val primaryColor: Int,
    val secondaryColor: Int,
    val accent: Int,
    val backgroundColor: Int
) {
    /**
     * Statuses in a group share the same color resources, so changing one resource recolors every
     * status that uses it.
     */
    PENDING_APPROVAL("Pending Approval", R.color.color_card4_primary, R.color.color_card4_secondary, R.color.color_card4_accent, R.color.color_card4_background),
    SEND_TO_REVIEWER("Sent to Reviewer", R.color.color_card4_primary, R.color.color_card4_secondary, R.color.color_card4_accent, R.color.color_card4_background),
    PARTIAL_APPLICATION("Partial Application", R.color.color_card4_primary, R.color.color_card4_secondary, R.color.color_card4_accent, R.color.color_card4_background),
    ACTIVE_MATURED("Active - Matured", R.color.color_card4_primary, R.color.color_card4_secondary, R.color.color_card4_accent, R.color.color_card4_background),
    ACTIVE_GOOD_STANDING("Active - Good Standing", R.color.color_card1_primary, R.color.color_card1_secondary, R.color.color_card2_accent, R.color.color_card1_background),
    APPROVED("Approved", R.color.color_card1_primary, R.color.color_card1_secondary, R.color.color_card2_accent, R.color.color_card1_background),
    ACTIVE_BAD_STANDING("Active - Bad Standing", R.color.color_card2_primary, R.color.color_card2_secondary, R.color.color_card2_accent, R.color.color_card2_background),
    CANCELLED("Cancelled", R.color.color_card2_primary, R.color.color_card2_secondary, R.color.color_card2_accent, R.color.color_card2_background),
    /**
     * Both spellings have their own constant, so get resolves either one, and both carry the same
     * colors.
     */
    CANCELED("Canceled", R.color.color_card2_primary, R.color.color_card2_secondary, R.color.color_card2_accent, R.color.color_card2_background),
    ACTIVE_MARKED_FOR_CLOSURE("Active - Marked for Closure", R.color.color_card3_primary, R.color.color_card3_secondary, R.color.color_card3_accent, R.color.color_card3_background),
    CLOSED_OBLIGATION_MET("Closed - Obligations met", R.color.color_card3_primary, R.color.color_card3_secondary, R.color.color_card3_accent, R.color.color_card3_background),
    CLOSED_WRITTEN_OFF("Closed - Written Off", R.color.color_card3_primary, R.color.color_card3_secondary, R.color.color_card3_accent, R.color.color_card3_background),
    /**
     * NO_STATUS repeats the value of PENDING_APPROVAL, so get returns it only as the fallback and
     * never from a match. Code that compares constants can still tell an unmatched string from a
     * real pending one.
     */
    NO_STATUS("Pending Approval", R.color.color_card4_primary, R.color.color_card4_secondary, R.color.color_card4_accent, R.color.color_card4_background);

    companion object {
        /**
         * Exact, case-sensitive match on value. The first declared constant wins, so "Pending
         * Approval" resolves to PENDING_APPROVAL. Reordering constants changes the result.
         */
        fun get(value: String): EnLoanStatus {
            for (status in entries) {
                if (status.value == value) {
                    return status
                }
            }
            // Reached for any string that doesn't match, including an empty one or one that
            // differs in case or spacing, e.g. "pending approval".
            return NO_STATUS
        }
    }
}
