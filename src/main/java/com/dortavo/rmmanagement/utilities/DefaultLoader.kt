/*
 * Keeps one shared AppProgressDialog: show dismisses any visible one before creating a new one for
 * a non-null context, and hide dismisses it and clears the reference.
 */
package com.dortavo.rmmanagement.utilities

import android.content.Context
import com.dortavo.rmmanagement.custom.AppProgressDialog

object DefaultLoader {
    private var progressDialog: AppProgressDialog? = null

    fun show(context: Context?) {
        context?.let {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog?.dismiss()
            }
            progressDialog = AppProgressDialog(it)
            progressDialog!!.show()
        }
    }

    fun hide() = progressDialog?.dismiss().also { progressDialog = null }
}
