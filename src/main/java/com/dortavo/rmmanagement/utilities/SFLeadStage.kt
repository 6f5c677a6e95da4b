/*
 * Two lead stages keyed by lowercase strings; get matches case-sensitively and falls back to
 * CREATED for unknown input.
 */
package com.dortavo.rmmanagement.utilities

enum class SFLeadStage(val value: String) {
    CREATED("created"),
    CONVERTED("converted");

    companion object {
        fun get(value: String): SFLeadStage {
            for (leadStage in SFLeadStage.values()) {
                if (leadStage.value == value) {
                    return leadStage
                }
            }
            return CREATED
        }
    }
}
