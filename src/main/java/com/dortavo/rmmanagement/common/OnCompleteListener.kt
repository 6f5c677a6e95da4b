/*
 * Callback with no arguments, fired when some operation finishes.
 */
package com.dortavo.rmmanagement.common

interface OnCompleteListener {
    fun onComplete()
}
