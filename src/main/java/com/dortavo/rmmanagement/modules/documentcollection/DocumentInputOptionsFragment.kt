/*
 * Offers a choice between scanning a document and entering it by hand, for one document type. The
 * type comes in through newInstance and is read back from the arguments in onCreate.
 * initializeViews then hides whichever option does not suit that type and wires the click
 * listeners. Each option adds its next screen on top of this one in the activity's
 * fragmentContainer, under the matching Screen tag. It also pushes a back stack entry named with
 * this screen's tag, which the activity later reads to restore the "Document options" title.
 */
package com.dortavo.rmmanagement.modules.documentcollection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentDocumentInputOptionsBinding
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.show

class DocumentInputOptionsFragment : Fragment() {
    private var _binding: FragmentDocumentInputOptionsBinding? = null
    /**
     * Non-null view is valid only from onCreateView until onDestroy clears _binding; reading it
     * outside that span throws.
     */
    private val binding get() = _binding!!
    /**
     * Kept in the arguments by newInstance, so a recreated fragment shows the same document.
     */
    private var selectedDocument: DocumentType = DocumentType.PAN_CARD

    companion object {
        @JvmStatic
        fun newInstance(selectedDocument: DocumentType): DocumentInputOptionsFragment {
            val fragment = DocumentInputOptionsFragment()
            // The field is set directly as well, so it holds the value even before onCreate reads
            // the arguments.
            fragment.selectedDocument = selectedDocument
            // The Bundle is built from an Intent's extras, so DocumentType has to fit a putExtra
            // overload, i.e. be Serializable or Parcelable.
            fragment.arguments = Intent().putExtra("selectedDocument", selectedDocument).extras
            return fragment
        }
    }

    /**
     * On recreation the system builds the fragment without newInstance, so the arguments are the
     * only source here; a missing or mistyped entry leaves the field as it is.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.get("selectedDocument") as? DocumentType)?.let { selectedDocument = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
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
        activity?.apply {
            // The title is set on each resume, which covers both the first display and a return to
            // the activity.
            title = DocumentCollectionMainActivity.Screen.DOCUMENT_INPUT_OPTIONS.title
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeViews() {
        // The label shows the type's value property, not the enum name.
        binding.tvSelectedDocument.text = selectedDocument.value
        // hide certain options based on the type of document selected
        when(selectedDocument) {
            // A driving licence can only be entered by hand, and an Aadhaar card can only be
            // scanned; every other type shows both options explicitly.
            DocumentType.DRIVER_LICENSE -> {
                binding.optionScanDocument.gone()
            }

            DocumentType.AADHAR_CARD -> {
                binding.optionEnterManually.gone()
            }
            else -> {
                binding.optionScanDocument.show()
                binding.optionEnterManually.show()
            }
        }
        // The scan screen is added rather than replaced, so this fragment stays underneath it. The
        // four animations are enter, exit, pop-enter and pop-exit, in that order. Naming the back
        // stack entry with the options tag is what lets the activity put back this screen's title
        // when back is pressed.
        binding.optionScanDocument.setOnClickListener {
            activity?.apply {
                hideKeyboard()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.move_right_in_activity,
                        R.anim.move_left_out_activity,
                        R.anim.move_left_in_activity,
                        R.anim.move_right_out_activity
                    )
                    .add(
                        R.id.fragmentContainer,
                        ScanDocumentFragment.newInstance(selectedDocument),
                        DocumentCollectionMainActivity.Screen.SCAN_DOCUMENT.tag
                    )
                    .addToBackStack(DocumentCollectionMainActivity.Screen.DOCUMENT_INPUT_OPTIONS.tag)
                    .commit()
            }
        }
        // This works the same way as the scan option but opens the manual input screen under its
        // own tag, again with a back stack entry named for this screen.
        binding.optionEnterManually.setOnClickListener {
            activity?.apply {
                hideKeyboard()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.move_right_in_activity,
                        R.anim.move_left_out_activity,
                        R.anim.move_left_in_activity,
                        R.anim.move_right_out_activity
                    )
                    .add(
                        R.id.fragmentContainer,
                        ManualDocumentInputFragment.newInstance(selectedDocument),
                        DocumentCollectionMainActivity.Screen.MANUAL_DOCUMENT_INPUT.tag
                    )
                    .addToBackStack(DocumentCollectionMainActivity.Screen.DOCUMENT_INPUT_OPTIONS.tag)
                    .commit()
            }
        }
    }
}
