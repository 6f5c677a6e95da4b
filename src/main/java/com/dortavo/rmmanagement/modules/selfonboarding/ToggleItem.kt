/*
 * A mutable holder for an item's label, icon resource and selected flag.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import com.dortavo.rmmanagement.R

data class ToggleItem(var name: String = "NA", var icon: Int = R.drawable.avatar_naol, var isSelected: Boolean = false)
