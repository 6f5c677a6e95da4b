/*
 * Callback that receives a single string when some operation finishes.
 */
package com.dortavo.rmmanagement.common

interface OnCompleteWithValueListener {
    fun onComplete(value: String)
}
