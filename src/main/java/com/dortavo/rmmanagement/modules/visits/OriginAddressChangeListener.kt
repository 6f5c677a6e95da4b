/*
 * Declares a callback that receives a selected reason as a string.
 */
package com.dortavo.rmmanagement.modules.visits

interface OriginAddressChangeListener {
    fun onReasonSelected(reason: String)
}
