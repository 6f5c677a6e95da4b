/*
 * Callback that receives an int telling which option was clicked.
 */
package com.dortavo.rmmanagement.common

interface OnOptionClickListener {
    fun onClick(which: Int)
}
