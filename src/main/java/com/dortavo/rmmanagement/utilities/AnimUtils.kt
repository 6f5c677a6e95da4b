/*
 * View-property animations that hide views by shrinking scale, and alpha for cards, to zero, and
 * show them by restoring those to one.
 */
package com.dortavo.rmmanagement.utilities

import android.view.View
import android.view.animation.AnticipateOvershootInterpolator

object AnimUtils {

    /**
     * Duration 0 makes the hide immediate, setting the start state animateAndShowCards grows from.
     */
    fun hideView(view: View) {
        view.animate()
                .setDuration(0)
                .scaleX(0f)
                .scaleY(0f)
                .alpha(0f)
                .start()
    }

    fun animateAndShowCards(view: View, duration: Long, delay: Long) {
        view.animate()
                .setDuration(duration)
                .scaleY(1f)
                .scaleX(1f)
                .alpha(1f)
                .setInterpolator(AnticipateOvershootInterpolator())
                .setStartDelay(delay)
                .start()
    }

    /**
     * Only scaleY changes, so width and layout space stay; defaults collapse instantly, while
     * showScalingHeight defaults to 300 ms.
     */
    fun hideScalingHeight(view: View, duration: Long = 0L, delay: Long = 0L) {
        view.animate()
                .setDuration(duration)
                .scaleY(0f)
                .setStartDelay(delay)
                .start()
    }

    fun showScalingHeight(view: View, duration: Long = 300L, delay: Long = 0L) {
        view.animate()
                .setDuration(duration)
                .scaleY(1f)
                .setStartDelay(delay)
                .start()
    }


}
