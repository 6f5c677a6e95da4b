/*
 * Shows a searchable list of Property__c records and leaves out those whose approval stage is '0 -
 * Declined'; the record the user taps is returned to the hosting activity. Pressing search sends a
 * SOQL query through SalesforceRestUtils, stores the records as SFProperty objects in two parallel
 * lists and renders them via populateData. Key changes after that filter the loaded records by
 * name on the device. The tapped property goes back to SFObjectLookupActivity as the
 * "selectedObject" extra with RESULT_OK, and the activity then finishes.
 */
package com.dortavo.rmmanagement.common.lookup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.common.CommonRecyclerViewAdapterTypeOne
import com.dortavo.rmmanagement.common.SimpleClickListener
import com.dortavo.rmmanagement.databinding.FragmentSfObjectLookupBinding
import com.dortavo.rmmanagement.models.CommonDataObjectTypeOne
import com.dortavo.rmmanagement.models.SFProperty
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.validString

class PropertyLookupFragment : Fragment() {

    /**
     * Reading this after onDestroy has set _binding to null throws NullPointerException, so use it
     * only while the view exists.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentSfObjectLookupBinding? = null

    /**
     * objectResultList keeps the last query's full result, and filteredResultList mirrors the rows
     * on screen; taps read from filteredResultList, so a row position must map to the same index
     * there.
     */
    private var objectResultList = arrayListOf<SFProperty>()
    private var filteredResultList = arrayListOf<SFProperty>()
    private lateinit var objectResultListAdapter: CommonRecyclerViewAdapterTypeOne

    /**
     * Guards against a second filter pass starting while one is still rebuilding
     * filteredResultList and the adapter.
     */
    private var isFiltering: Boolean = false

    companion object {
        fun newInstance() = PropertyLookupFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentSfObjectLookupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.apply {
            // The title and hint come from the PROPERTY screen entry, and the cast requires
            // SFObjectLookupActivity as host or it throws ClassCastException.
            title = SFObjectLookupActivity.Screen.PROPERTY.title
            (this as SFObjectLookupActivity).updateHintText(SFObjectLookupActivity.Screen.PROPERTY)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
    }

    private fun initializeViews() {
        binding.rvObjectResultList.also {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            objectResultListAdapter = CommonRecyclerViewAdapterTypeOne(object : SimpleClickListener() {
                override fun onClick(position: Int) {
                    // Taps on the "No records found!" placeholder arrive as position 0 with an
                    // empty filteredResultList and are ignored by this bounds check.
                    if (filteredResultList.size > position) {
                        activity?.apply {
                            setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra("selectedObject", filteredResultList[position])
                            })
                            finish()
                        }
                    }
                }
            })
            it.adapter = objectResultListAdapter
            objectResultListAdapter.notifyDataSetChanged()
        }
    }

    fun onSearchPressed(searchKey: String) {
        searchSFObject(searchKey)
    }

    fun onSearchKeyChange(searchKey: String) {
        // Filtering is skipped until a query has loaded at least one property, so an empty result
        // is never narrowed further.
        if (isFiltering || objectResultList.size == 0) return
        isFiltering = true
        filteredResultList.clear()
        // Keeps properties whose name contains the key after both pass through lowercased(); for
        // example, key "park" on names "Oakpark" and "Riverside" leaves one row, so tapping row 0
        // returns Oakpark.
        filteredResultList = objectResultList.filterTo(arrayListOf()) {
            it.name.lowercased().contains(searchKey.lowercased())
        }
        populateData(filteredResultList)
        isFiltering = false
    }

    /**
     * Builds the subtitle from code and stage: code "P7" and stage "Approved" give "Code :
     * P7\nStage : Approved", and a property whose code check yields "NA" shows only "Stage :
     * Approved". An empty input yields the single placeholder row.
     */
    private fun populateData(objectResults: List<SFProperty> = objectResultList) {
        val sfObjectList: ArrayList<CommonDataObjectTypeOne> = arrayListOf()
        objectResults.iterator().forEach { branch ->
            var displayName = ""
            if (branch.code.validString() != "NA") {
                displayName = "Code : ${branch.code}"
            }
            if (branch.stage.validString() != "NA") {
                displayName = displayName + (if (displayName.isNotEmpty()) "\n" else "") + "Stage : ${branch.stage}"
            }
            sfObjectList.add(CommonDataObjectTypeOne(branch.name, displayName))
        }
        if (sfObjectList.size > 0) {
            objectResultListAdapter.updateList(sfObjectList)
        } else {
            objectResultListAdapter.updateList(arrayListOf(CommonDataObjectTypeOne("No records found!", "")))
        }
    }

    private fun searchSFObject(searchKey: String) {
        DefaultLoader.show(requireActivity())
        // Escape characters that would end the SOQL string literal
        val escapedKey = searchKey.replace("\\", "\\\\").replace("'", "\\'")
        // Backslashes are doubled first and quotes escaped second; in the reverse order the
        // backslash inserted before each quote would itself be doubled, ending the SOQL literal
        // early.
        val query = " from Property__c where Name like '%${escapedKey}%'"
        // The declined-stage condition is joined to the LIKE clause with "and", so it relies on
        // the query already ending in a where clause.
        SalesforceRestUtils.performQuery(activity,
            "select " +
                    " Id, Name, Property_code__c, Project_Approval_Stage__c, Rural_or_Urban__c" + query +
                    " and Project_Approval_Stage__c != '0 - Declined'")
        { response, errorMessage ->
            DefaultLoader.hide()
            if (response != null) {
                // Clearing first makes each successful query replace the previous results; each
                // record is parsed twice so the two lists never share an SFProperty object.
                objectResultList.clear()
                filteredResultList.clear()
                val responseArray = response.getJSONArray("records")
                if (responseArray.length() > 0) {
                    for (i in 0 until responseArray.length()) {
                        objectResultList.add(SFProperty(responseArray.getJSONObject(i)))
                        filteredResultList.add(SFProperty(responseArray.getJSONObject(i)))
                    }
                }
                populateData() //If search key is not empty and records are empty, to produce the same
            } else {
                requireActivity().let {
                    DialogHelper(it)
                        .addTitle("Failure")
                        .addMessage(DEFAULT_ERROR_MESSAGE + "\n\n" + errorMessage)
                        .setCancelable(false)
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener { buttonType ->
                            if (buttonType.isPositiveButtonClicked()) {
                                // Retry re-sends the identical key and shows the loader again;
                                // other buttons take no action here, so the old rows stay on
                                // screen.
                                searchSFObject(searchKey)
                            }
                        }.show()
                }
            }
        }
    }

}
