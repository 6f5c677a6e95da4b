/*
 * Wraps a Material Snackbar that is built at construction, with the serverError text and a short
 * duration by default. addDefaultAction returns the helper itself, so a retry action can be
 * chained before show().
 */
package com.dortavo.rmmanagement.utilities

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.appInstance

class SnackBarHelper(view: View, message: String = appInstance.getString(R.string.serverError), length: Int = Snackbar.LENGTH_SHORT) {
    private val snackBar: Snackbar = Snackbar.make(view, message, length)
    fun show() {
        snackBar.show()
    }

    fun addDefaultAction(title: String = appInstance.getString(R.string.retry), completion: () -> Unit): SnackBarHelper {
        snackBar.setAction(title) {
            completion()
        }
        return this
    }
}
