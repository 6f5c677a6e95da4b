/*
 * Shows a progress indicator in a dialog with no title bar and a transparent window background, so
 * only the inflated layout is visible; the caller must dismiss it.
 */
package com.dortavo.rmmanagement.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.Window
import com.dortavo.rmmanagement.databinding.AppProgressDialogBinding

class AppProgressDialog(context: Context) : Dialog(context) {

    private lateinit var binding: AppProgressDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = AppProgressDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With cancelable off, neither the back key nor a touch outside closes the dialog.
        setCancelable(false)
        setOnKeyListener { _, keyCode, _ ->
            keyCode != KeyEvent.KEYCODE_BACK
        }
    }
}
