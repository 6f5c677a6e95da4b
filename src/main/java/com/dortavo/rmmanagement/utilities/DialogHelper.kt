/*
 * Wraps a Material alert dialog in a chainable builder: each add method sets up the dialog created
 * at construction and returns the same helper, and show() displays it. All three buttons dismiss
 * the dialog, then pass the clicked button's constant to one shared listener. When the context is
 * null, no dialog exists and every call does nothing.
 */
package com.dortavo.rmmanagement.utilities

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dortavo.rmmanagement.common.OnOptionClickListener

class DialogHelper(context: Context?) {
    private var onOptionClickListener: OnOptionClickListener? = null
    private val alertDialog: AlertDialog? = context?.let {
        MaterialAlertDialogBuilder(
            context
        ).create()
    }

    fun addTitle(title: String): DialogHelper {
        alertDialog?.setTitle(title)
        return this
    }

    fun addClickListener(clickListener: (Int) -> Unit): DialogHelper {
        // Only one listener is held, so a later call replaces the earlier one.
        onOptionClickListener = object : OnOptionClickListener {
            override fun onClick(which: Int) {
                clickListener(which)
            }
        }
        return this
    }

    fun addMessage(message: String): DialogHelper {
        alertDialog?.setMessage(message)
        return this
    }

    fun addIcon(icon: Int): DialogHelper {
        alertDialog?.setIcon(icon)
        return this
    }

    fun addPositiveButton(title: String): DialogHelper {
        // The listener is read when the button is clicked, so addClickListener may come before or
        // after the buttons. Here r is DialogInterface.BUTTON_POSITIVE (-1), which lets one
        // listener tell the buttons apart.
        alertDialog?.setButton(DialogInterface.BUTTON_POSITIVE, title) { d, r ->
            d.dismiss()
            onOptionClickListener?.onClick(r)
        }
        return this
    }

    fun addNegativeButton(title: String): DialogHelper {
        alertDialog?.setButton(DialogInterface.BUTTON_NEGATIVE, title) { d, r ->
            d.dismiss()
            onOptionClickListener?.onClick(r)
        }
        return this
    }

    fun addNeutralButton(title: String): DialogHelper {
        alertDialog?.setButton(DialogInterface.BUTTON_NEUTRAL, title) { d, r ->
            d.dismiss()
            onOptionClickListener?.onClick(r)
        }
        return this
    }

    fun setCancelable(isCancelable: Boolean): DialogHelper {
        alertDialog?.setCancelable(isCancelable)
        return this
    }

    fun show() {
        alertDialog?.show()
    }

    fun dismiss() {
        alertDialog?.dismiss()
    }
}
