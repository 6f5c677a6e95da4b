/*
 * Shows a popup with up to three actions, each reported to a caller as a MoreOption. onCreate
 * removes the title, makes the window background transparent, inflates the layout and points every
 * option row at one shared click handler. That handler maps the clicked view to its option, passes
 * it to the registered listener if there is one, then dismisses the dialog.
 */
package com.dortavo.rmmanagement.modules.more

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import com.dortavo.rmmanagement.databinding.MorePopupOptionDialogBinding
import com.dortavo.rmmanagement.utilities.gone

/**
 * When shouldHideCloseOption is true, the finish row and its divider are hidden, leaving two
 * options.
 */
class MoreOptionPopup(context: Context, private val shouldHideCloseOption:Boolean = false) : Dialog(context) {


    enum class MoreOption{
        UPLOAD_DOCUMENTS,
        UPLOAD_PROPERTY_IMAGES,
        FINISH_AND_CLOSE
    }
    interface MoreOptionPopupListener{
        fun onOptionClick(option: MoreOption)
    }
    private lateinit var binding: MorePopupOptionDialogBinding
    private var clickListener:MoreOptionPopupListener? = null

    /**
     * Returns this so it can be chained before show(). Only one listener is kept, so a later call
     * replaces the earlier one.
     */
    fun setOnOptionClickListener(clickListener: MoreOptionPopupListener):MoreOptionPopup{
        this.clickListener = clickListener
        return this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = MorePopupOptionDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.optionUploadDocuments.setOnClickListener(onOptionClick)
        binding.optionUploadPropertyImages.setOnClickListener(onOptionClick)
        binding.optionFinishAndClose.setOnClickListener(onOptionClick)
        if (shouldHideCloseOption){
            binding.optionFinishAndClose.gone()
            binding.divider3.gone()
        }
    }

    /**
     * The handler reads binding only when clicked, after onCreate has set it. It dismisses on
     * every click, even when no listener is registered.
     */
    private val onOptionClick = View.OnClickListener { view ->
        if (view == binding.optionUploadDocuments){
            clickListener?.onOptionClick(MoreOption.UPLOAD_DOCUMENTS)
        }else if (view == binding.optionUploadPropertyImages){
            clickListener?.onOptionClick(MoreOption.UPLOAD_PROPERTY_IMAGES)
        }else if (view == binding.optionFinishAndClose){
            clickListener?.onOptionClick(MoreOption.FINISH_AND_CLOSE)
        }
        dismiss()
    }

}
