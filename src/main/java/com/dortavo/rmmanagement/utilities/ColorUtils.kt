/*
 * An ordered list of eleven colored circle drawables. The list is mutable and shared, so a change
 * made by one caller is seen by all of them.
 */
package com.dortavo.rmmanagement.utilities

import com.dortavo.rmmanagement.R

val coloredCircles100 = arrayListOf(
    R.drawable.circle_blue100,
    R.drawable.circle_pink100,
    R.drawable.circle_brown100,
    R.drawable.circle_cyan100,
    R.drawable.circle_red100,
    R.drawable.circle_gray100,
    R.drawable.circle_green100,
    R.drawable.circle_indigo100,
    R.drawable.circle_orange100,
    R.drawable.circle_purple100,
    R.drawable.circle_teal100
)
