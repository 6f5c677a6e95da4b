/*
 * Shows a two-column grid of four relationship options for the co-applicant and records which one
 * the user toggles. Tapping Next refuses to continue until an option is picked. It then writes the
 * choice to the host activity's co-applicant and adds the basic-info fragment on top. The string
 * "NA" marks that no choice has been made yet.
 */
package com.dortavo.rmmanagement.modules.selfonboarding.coapplicant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentCoApplicantTypeBinding
import com.dortavo.rmmanagement.modules.selfonboarding.CoApplicantType
import com.dortavo.rmmanagement.modules.selfonboarding.ItemToggleListener
import com.dortavo.rmmanagement.modules.selfonboarding.OBItemToggleRecyclerViewAdapter
import com.dortavo.rmmanagement.modules.selfonboarding.ToggleItem
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround

class CoApplicantTypeFragment : Fragment() {
    private var _binding: FragmentCoApplicantTypeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy has cleared `_binding`.
     */
    private val binding get() = _binding!!
    private lateinit var caTypeListAdapter: OBItemToggleRecyclerViewAdapter
    /**
     * The grid shows these four options in this order, two per row.
     */
    private val coApplicantTypes = arrayListOf(
        ToggleItem(CoApplicantType.SPOUSE.value, R.drawable.ic_spouse),
        ToggleItem(CoApplicantType.PARENT.value, R.drawable.ic_parent),
        ToggleItem(CoApplicantType.CHILD.value, R.drawable.ic_children),
        ToggleItem(CoApplicantType.SIBLING.value, R.drawable.ic_sibling)
    )
    /**
     * Replaced only by the toggle listener; "NA" means nothing has been picked yet.
     */
    private var coApplicantType = "NA"

    companion object {
        fun newInstance() = CoApplicantTypeFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCoApplicantTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        binding.parentView.hideKeyboardWhenTappedAround()
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        activity?.title = AddCoApplicantMainActivity.Screen.CO_APPLICANT_TYPE.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeViews() {
        binding.coApplicantRecyclerView.layoutManager = GridLayoutManager(activity, 2)
        // Each toggle overwrites coApplicantType with the toggled item's name, so the most recent
        // toggle is the one that gets stored.
        caTypeListAdapter = OBItemToggleRecyclerViewAdapter(coApplicantTypes, object : ItemToggleListener {
            override fun onItemToggle(position: Int, value: ToggleItem) {
                coApplicantType = value.name
            }
        })
        binding.coApplicantRecyclerView.adapter = caTypeListAdapter
        caTypeListAdapter.notifyDataSetChanged()
        binding.buttonNext.setOnClickListener { onNextPressed() }
    }

    private fun onNextPressed() {
        // Blocks navigation while no relationship has been picked.
        if (coApplicantType == "NA") {
            val errorHintMessage = "Please select one of the Relationship options."
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage(errorHintMessage)
                .addPositiveButton("Ok")
                .show()
            return
        }

        // The cast assumes the host is AddCoApplicantMainActivity. The type is written only when
        // coApplicant is non-null, but navigation happens either way.
        activity?.let {
            val mainActivity = it as AddCoApplicantMainActivity
            mainActivity.coApplicant?.let { coApplicant ->
                coApplicant.type = coApplicantType
            }

            // Adds the basic-info screen on top of this one, under a back-stack entry named with
            // this screen's tag, so Back returns here with the grid and the current choice intact.
            mainActivity.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.move_right_in_activity,
                    R.anim.move_left_out_activity,
                    R.anim.move_left_in_activity,
                    R.anim.move_right_out_activity
                )
                .add(
                    R.id.fragmentContainer,
                    CoApplicantBasicInfoFragment.newInstance(),
                    AddCoApplicantMainActivity.Screen.CA_BASIC_INFO.tag
                )
                .addToBackStack(AddCoApplicantMainActivity.Screen.CO_APPLICANT_TYPE.tag)
                .commit()
        }
    }
}
