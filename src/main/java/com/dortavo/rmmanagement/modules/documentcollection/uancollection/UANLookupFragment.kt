/*
 * Looks up the UANs registered to a mobile number the user enters and lists them. The source field
 * is kept across recreation through onSaveInstanceState and decides what a tapped result does. It
 * either returns that UAN to the calling activity as "selectedItem", or pushes
 * UANEmployerLookupFragment with the UAN and the searched number. onSearchPressed checks the input
 * and records mobileNumber, then searchUAN fills searchedItems and the adapter. The click listener
 * indexes searchedItems by position.
 */
package com.dortavo.rmmanagement.modules.documentcollection.uancollection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.SimpleRecyclerViewAdapter
import com.dortavo.rmmanagement.common.SimpleRecyclerViewClickListener
import com.dortavo.rmmanagement.databinding.FragmentUanlookupBinding
import com.dortavo.rmmanagement.modules.selfonboarding.SelfOnBoardingHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.DocumentKYCUtils
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.toEditable

class UANLookupFragment : Fragment() {

    private var _binding: FragmentUanlookupBinding? = null
    private val binding get() = _binding!!
    private lateinit var simpleRecyclerViewAdapter: SimpleRecyclerViewAdapter
    /**
     * Public so the host can set it. onCreate overwrites it from saved state, and valueOf throws
     * if the saved name matches no constant.
     */
    var source = UANLookupMainActivity.UANLookupSource.UAN_LOOKUP
    private var searchedItems = ArrayList<String>()
    /**
     * Set only when a search passes the length check. It is the number handed to the employer
     * screen.
     */
    private var mobileNumber = "NA"

    companion object {
        private const val KEY_SOURCE = "source"

        fun newInstance(): UANLookupFragment {
            return UANLookupFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment restores source. A new fragment keeps the default or the value
        // the host assigned.
        savedInstanceState?.getString(KEY_SOURCE)?.let {
            source = UANLookupMainActivity.UANLookupSource.valueOf(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SOURCE, source.name)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            it.title = UANLookupMainActivity.Screen.UAN_LOOKUP.title
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentUanlookupBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeView()
    }

    private fun initializeView() {
        binding.apply {
            optionSearch.setOnClickListener {
                onSearchPressed()
            }

            // Prefills the search box from onboarding data when present and not "NA". The user
            // still has to press search.
            SelfOnBoardingHelper.selfOnBoardingData?.let { data ->
                if (data.primaryMobileNumber != "NA") {
                    etSearchBox.text = data.primaryMobileNumber.toEditable()
                }
            }

            searchedItemRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            val adapter = SimpleRecyclerViewAdapter()
            adapter.delegate = object : SimpleRecyclerViewClickListener {
                    override fun onItemClick(position: Int) {
                        when(source) {
                            UANLookupMainActivity.UANLookupSource.UAN_LOOKUP -> {
                                val resultIntent = Intent().apply {
                                    // The position indexes searchedItems, the same list given to
                                    // the adapter, so rows and entries line up only while both are
                                    // replaced together.
                                    putExtra("selectedItem", searchedItems[position])
                                }
                                activity?.setResult(Activity.RESULT_OK, resultIntent)
                                activity?.finish()
                            }
                            UANLookupMainActivity.UANLookupSource.UAN_EMPLOYER_LOOKUP -> {
                                activity?.let {
                                    it.hideKeyboard()
                                    // add keeps this fragment alive underneath, and addToBackStack
                                    // lets Back pop the employer screen and return to these
                                    // results. The four animations are enter, exit, pop-enter and
                                    // pop-exit.
                                    it.supportFragmentManager.beginTransaction()
                                        .setCustomAnimations(R.anim.move_right_in_activity, R.anim.move_left_out_activity,
                                            R.anim.move_left_in_activity, R.anim.move_right_out_activity)
                                        .add(R.id.fragmentContainer,
                                            UANEmployerLookupFragment.newInstance(searchedItems[position], mobileNumber),
                                            UANLookupMainActivity.Screen.UAN_EMPLOYER_LOOKUP.tag)
                                        .addToBackStack(UANLookupMainActivity.Screen.UAN_LOOKUP.tag)
                                        .commit()
                                }
                            }
                        }
                    }
                }

            simpleRecyclerViewAdapter = adapter
            searchedItemRecyclerView.adapter = adapter
            simpleRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    private fun onSearchPressed() {
        binding.apply {
            val inputMobileNumber = etSearchBox.text.toString().trim()
            // Only the trimmed length is checked. Exactly 10 characters starts a search, and
            // anything else shows a dismissable dialog without searching.
            if (inputMobileNumber.isNotEmpty() && inputMobileNumber.length == 10) {
                activity?.let { it.hideKeyboard() }
                mobileNumber = inputMobileNumber
                searchUAN(inputMobileNumber)
            } else {
                DialogHelper(activity).addTitle("Hi There!").addMessage("Please enter a valid mobile number")
                    .addPositiveButton("Ok").show()
            }
        }
    }

    private fun searchUAN(mobileNumber: String) {
        DefaultLoader.show(activity)
        DocumentKYCUtils.searchUAN(activity, mobileNumber, completion = { result, errorMessage ->
            DefaultLoader.hide()
            if (!result.isNullOrEmpty()) {
                // The result list replaces the old one and is passed to the adapter, so the click
                // handler and the rows index the same entries.
                searchedItems = result
                simpleRecyclerViewAdapter.setListItems(searchedItems)
                simpleRecyclerViewAdapter.notifyDataSetChanged()
            } else {
                // A null or empty result is treated as failure. Retry repeats the search with the
                // same number, and Cancel only dismisses the dialog, leaving any earlier results
                // shown.
                DialogHelper(activity).addTitle("Failure").addMessage(errorMessage ?: DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry").addNegativeButton("Cancel")
                    .addClickListener { index ->
                        if (index.isPositiveButtonClicked()) {
                            searchUAN(mobileNumber)
                        }
                    }.show()
            }
        })
    }
}
