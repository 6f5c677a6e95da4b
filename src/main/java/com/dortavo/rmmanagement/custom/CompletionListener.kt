/*
 * CompletionDialog calls one of these for the tapped button, then dismisses.
 */
package com.dortavo.rmmanagement.custom

interface CompletionListener {
    fun onPositive()
    fun onNegative()
}
