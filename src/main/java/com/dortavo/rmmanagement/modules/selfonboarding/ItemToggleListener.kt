/*
 * Callback that receives the position and item the user just selected.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

interface ItemToggleListener {
    fun onItemToggle(position: Int, value: ToggleItem)
}
