/*
 * Pairs each stage status string with a drawable and a color resource, so the stored status
 * decides how a stage is drawn.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import com.dortavo.rmmanagement.R

enum class SelfOnBoardingStage(val value: String, val background: Int, val color: Int) {
    LEFT(value = "left", background = R.drawable.circle_gray200, color = R.color.colorGray200),
    INCOMPLETE(value = "incomplete", background = R.drawable.circle_amber100, color = R.color.colorAmber100),
    COMPLETED(value = "completed", background = R.drawable.circle_green100, color = R.color.colorGreen100);

    companion object {
        /**
         * It scans the values in turn and compares them exactly, with case mattering. Any unknown
         * string falls back to LEFT; for example, "Completed" gives LEFT, not COMPLETED.
         */
        fun get(value: String): SelfOnBoardingStage {
            for (type in SelfOnBoardingStage.values()) if (type.value == value) return type
            return LEFT
        }
    }
}
