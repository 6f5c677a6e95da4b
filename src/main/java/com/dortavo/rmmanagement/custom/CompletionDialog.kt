/*
 * Asks whether a finished document verification should be run again, phrasing the message with the
 * current document type when one is known. Each button first notifies the optional
 * CompletionListener and then dismisses. The dialog cannot be cancelled, so one of the two buttons
 * must close it.
 */
package com.dortavo.rmmanagement.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.documents.DocumentMasterActivity
import com.dortavo.rmmanagement.databinding.CompletionDialogBinding
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.utilities.validString

class CompletionDialog(context: Context) : Dialog(context) {
    private lateinit var binding: CompletionDialogBinding
    private var delegate: CompletionListener? = null
    /**
     * Returns this so the call can be chained onto the constructor before show().
     */
    fun setCompletionListener(completionListener: CompletionListener): CompletionDialog {
        this.delegate = completionListener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = CompletionDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        setCancelable(false)
    }

    private fun setupViews() {
        binding.run {
            buttonPositive.setOnClickListener {
                delegate?.onPositive()
                dismiss()
            }

            buttonNegative.setOnClickListener {
                delegate?.onNegative()
                dismiss()
            }

            // The name comes from shared state in DocumentMasterActivity, so it reflects whatever
            // type is set when the dialog is created.
            val documentTypeName = DocumentMasterActivity.documentType?.value.validString("")
            val messageToShow = "$documentTypeName verification is done. Would you like to verify it again?"
            // A blank name falls back to the generic string resource. A type named "Passport"
            // gives "Passport verification is done. Would you like to verify it again?"
            tvVerificationDoneGuide.text = if (documentTypeName.isNullOrBlank()) appInstance.getString(R.string.document_verification_done) else messageToShow
        }
    }
}
