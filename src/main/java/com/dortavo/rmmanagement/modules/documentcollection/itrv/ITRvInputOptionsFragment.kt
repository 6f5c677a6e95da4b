/*
 * Shows two ways to supply an ITR-V document, scanning or manual entry, and pushes the chosen
 * fragment into the activity's container with a slide animation. Each push adds the new fragment
 * over this one instead of replacing it. It records a back-stack entry named with the
 * input-options tag, which the activity reads on back to restore its title. The mobile number
 * given to newInstance is passed on to whichever fragment is opened.
 */
package com.dortavo.rmmanagement.modules.documentcollection.itrv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentDocumentInputOptionsBinding
import com.dortavo.rmmanagement.modules.documentcollection.DocumentCollectionMainActivity
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.hideKeyboard

class ITRvInputOptionsFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(mobileNumber: String) =
            ITRvInputOptionsFragment().apply {
                this.mobileNumber = mobileNumber
            }
    }

    private var _binding: FragmentDocumentInputOptionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroy, and throws if read outside that window.
     */
    private val binding get() = _binding!!
    private var mobileNumber: String = "NA"


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDocumentInputOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        // Resets the activity title each time this fragment resumes, using the main
        // document-collection activity's Screen entry.
        activity?.title = DocumentCollectionMainActivity.Screen.DOCUMENT_INPUT_OPTIONS.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeViews() = with(binding) {
        tvSelectedDocument.text = "ITR-V"

        optionScanDocument.setOnClickListener {
            activity?.let { activity ->
                activity.hideKeyboard()
                activity.supportFragmentManager.beginTransaction().run {
                    // The four animations are, in order, enter, exit, pop-enter and pop-exit, so
                    // going back plays the reverse slide.
                    setCustomAnimations(
                        R.anim.move_right_in_activity,
                        R.anim.move_left_out_activity,
                        R.anim.move_left_in_activity,
                        R.anim.move_right_out_activity
                    )
                    add(R.id.fragmentContainer, ITRvOCRFragment.newInstance(mobileNumber), ITRvDocumentActivity.Screen.ITR_V_OCR_FRAGMENT.tag)
                    // The entry names the screen returned to on back, which the activity maps to
                    // "Document options".
                    addToBackStack(ITRvDocumentActivity.Screen.ITR_INPUT_OPTIONS.tag)
                    commit()
                }
            }
        }
        optionEnterManually.setOnClickListener {
            activity?.let { activity ->
                activity.hideKeyboard()
                activity.supportFragmentManager.beginTransaction().run {
                    setCustomAnimations(
                        R.anim.move_right_in_activity,
                        R.anim.move_left_out_activity,
                        R.anim.move_left_in_activity,
                        R.anim.move_right_out_activity
                    )
                    add(R.id.fragmentContainer, ITRvManualInputFragment.newInstance(mobileNumber), ITRvDocumentActivity.Screen.ITR_V_MANUAL_INPUT_FRAGMENT.tag)
                    // Same naming as the scan option, so back from manual entry also restores the
                    // options title.
                    addToBackStack(ITRvDocumentActivity.Screen.ITR_INPUT_OPTIONS.tag)
                    commit()
                }
            }
        }
    }

}
