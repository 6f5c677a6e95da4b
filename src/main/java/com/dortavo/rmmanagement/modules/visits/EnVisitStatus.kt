/*
 * Visit status keys, each with an optional color resource for display, plus a key lookup.
 */
package com.dortavo.rmmanagement.modules.visits

import androidx.annotation.ColorRes
import com.dortavo.rmmanagement.R

/**
 * ALL is a filter choice rather than a real status, so its color is null and callers must handle a
 * missing color.
 */
enum class EnVisitStatus(val key: String, @ColorRes val color: Int?) {
    ALL("ALL", null),
    PENDING("PENDING", R.color.visit_status_pending),
    COMPLETED("COMPLETED", R.color.visit_status_completed);

    companion object {
        fun get(key: String): EnVisitStatus? {
            for (status in values()) {
                if (status.key == key)
                    return status
            }
            return null
        }
    }
}
