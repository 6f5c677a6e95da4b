/*
 * Lets the user choose how to supply the selected document: scan it or type its details. The
 * choice depends on DocumentMasterActivity.documentType. Some options are hidden for certain
 * types. Each remaining option pushes the matching next fragment through addAndPushFragment,
 * passing this screen's tag along.
 */
package com.dortavo.rmmanagement.common.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.common.documents.DocumentMasterActivity.Screen
import com.dortavo.rmmanagement.databinding.FragmentDocVerificationOptionBinding
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.utilities.addAndPushFragment
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.gone

class DocVerificationOptionFragment : Fragment() {

    companion object {
        /**
         * Takes no arguments, because all state it needs is read from DocumentMasterActivity's
         * companion fields.
         */
        fun newInstance() = DocVerificationOptionFragment()
    }

    private var _binding: FragmentDocVerificationOptionBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enables options-menu callbacks so that onCreateOptionsMenu can clear the menu while this
        // screen shows.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDocVerificationOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        activity?.title = Screen.VERIFICATION_OPTION_SELECTION.title
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released only in onDestroy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
    }

    private fun initializeViews() = binding.run {
        // Shows the selected type's value. A null type leaves the text null.
        tvSelectedDocument.text = DocumentMasterActivity.documentType?.value
        // Driving licences offer only manual entry, Aadhaar offers only scanning, and every other
        // type offers both options.
        if(DocumentMasterActivity.documentType == DocumentType.DRIVER_LICENSE) {
            optionScanDocument.gone()
        } else if(DocumentMasterActivity.documentType == DocumentType.AADHAR_CARD) {
            optionEnterManually.gone()
        }
        // Pushes the OCR screen under OCR_VERIFICATION's tag, with this screen's tag as the third
        // argument.
        optionScanDocument.setOnClickListener {
            activity?.let { it1->
                it1.addAndPushFragment(
                    DocOCRFragment.newInstance(),
                    Screen.OCR_VERIFICATION.tag,
                    Screen.VERIFICATION_OPTION_SELECTION.tag
                )
            }
        }

        // Same as the scan option, but pushes the manual entry screen under MANUAL_VERIFICATION's
        // tag.
        optionEnterManually.setOnClickListener {
            activity?.let { it1->
                it1.addAndPushFragment(
                    ManualVerificationInputFragment.newInstance(),
                    Screen.MANUAL_VERIFICATION.tag,
                    Screen.VERIFICATION_OPTION_SELECTION.tag
                )
            }
        }
    }
}
