/*
 * Shows a property's details in a fragment's view. The view binding exists only between
 * onCreateView and onDestroyView. During that window, populateData copies the stage, rural or
 * urban type, construction type, land area and address from an SFProperty into text views. Callers
 * must wait until the view is created before passing in a property.
 */
package com.dortavo.rmmanagement.modules.myproperty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.databinding.FragmentPropertySubDetailsBinding
import com.dortavo.rmmanagement.models.SFProperty
import com.dortavo.rmmanagement.utilities.validString

class PropertySubDetailsFragment : Fragment() {

    private var _binding: FragmentPropertySubDetailsBinding? = null
    /**
     * The not-null assertion throws if this is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPropertySubDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance() = PropertySubDetailsFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view while the fragment instance lives
        // on.
        _binding = null
    }

    fun populateData(property: SFProperty) {
        binding.tvApprovalStage.text = property.stage.validString("-")
        binding.tvRuralOrUrban.text =  property.ruralOrUrban.validString("-")
        binding.tvConstructionType.text =  property.constructionType.validString("-")
        // A land area of zero or less leaves the text as set in the layout, so no value and no "-"
        // fallback is written.
        if (property.landArea > 0.0) {
            binding.tvLandArea.text = property.landArea.toString()
        }
        binding.tvPropertyAddress.text = property.projectAddress.validString("-")
    }
}
