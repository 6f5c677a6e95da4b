/*
 * Searches Opportunity records on Salesforce by a typed key and lets the user pick one, returning
 * its id and name to the caller of the host activity. onSearchPressed runs a server query that
 * replaces objectResultList and resets filteredResultList to a copy of it. onSearchKeyChange then
 * narrows that copy locally, without a new query. Adapter rows follow filteredResultList in order,
 * except for the placeholder row shown when nothing matches, which is what lets a tapped position
 * index that list.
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
import com.dortavo.rmmanagement.models.SFOpportunityObject
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.validString

/**
 * Opportunity lookup of SFObjectLookupActivity. SFOpportunityObject is not Parcelable, so a pick
 * returns the record's id and name as "selectedObjectId" and "selectedObjectName".
 */
class OpportunityLookupFragment : Fragment() {

    private val binding get() = _binding!!
    private var _binding: FragmentSfObjectLookupBinding? = null

    /**
     * Holds the last server results; only a search replaces it.
     */
    private var objectResultList = arrayListOf<SFOpportunityObject>()
    /**
     * Holds the subset currently shown; a tapped position indexes this list.
     */
    private var filteredResultList = arrayListOf<SFOpportunityObject>()
    private lateinit var objectResultListAdapter: CommonRecyclerViewAdapterTypeOne

    companion object {
        fun newInstance() = OpportunityLookupFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentSfObjectLookupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The cast means this fragment works only inside SFObjectLookupActivity; any other
        // non-null host throws ClassCastException.
        activity?.apply {
            title = SFObjectLookupActivity.Screen.OPPORTUNITY.title
            (this as SFObjectLookupActivity).updateHintText(SFObjectLookupActivity.Screen.OPPORTUNITY)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        binding.rvObjectResultList.also {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            objectResultListAdapter = CommonRecyclerViewAdapterTypeOne(object : SimpleClickListener() {
                override fun onClick(position: Int) {
                    // The size check drops taps on the "No records found!" placeholder:
                    // filteredResultList is empty then, and a tap at position 0 fails 0 > 0.
                    if (filteredResultList.size > position) {
                        activity?.apply {
                            // Returns the pick to whoever started the host activity for a result,
                            // then closes that activity.
                            setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra("selectedObjectId", filteredResultList[position].id)
                                putExtra("selectedObjectName", filteredResultList[position].name)
                            })
                            finish()
                        }
                    }
                }
            })
            it.adapter = objectResultListAdapter
        }
    }

    fun onSearchPressed(searchKey: String) {
        searchSFObject(searchKey)
    }

    fun onSearchKeyChange(searchKey: String) {
        // Until a search has returned records, typing does nothing and the current rows stay.
        if (objectResultList.size == 0) return
        // Filters by a substring of the name only, with lowercased applied to both sides. The
        // server query also matched the opportunity number, contract number and phone, so a row
        // found by phone can vanish once the key is edited.
        filteredResultList = objectResultList.filterTo(arrayListOf()) {
            it.name.lowercased().contains(searchKey.lowercased())
        }
        populateData(filteredResultList)
    }

    /**
     * Defaults to the full server results. The search path relies on this matching
     * filteredResultList, which it has just copied.
     */
    private fun populateData(objectResults: List<SFOpportunityObject> = objectResultList) {
        val sfObjectList: ArrayList<CommonDataObjectTypeOne> = arrayListOf()
        objectResults.forEach { opportunity ->
            val details = arrayListOf<String>()
            // A detail line is added only when the field's validString() is not "NA". The kept
            // lines are joined with newlines, so an opportunity with only a stage gets a one-line
            // message.
            if (opportunity.opportunityNumber.validString() != "NA") details.add("Opportunity No : ${opportunity.opportunityNumber}")
            if (opportunity.clContractNumber.validString() != "NA") details.add("Loan Acc. No : ${opportunity.clContractNumber}")
            if (opportunity.stage.validString() != "NA") details.add("Stage : ${opportunity.stage}")
            sfObjectList.add(CommonDataObjectTypeOne(opportunity.name, details.joinToString("\n")))
        }
        if (sfObjectList.size > 0) {
            objectResultListAdapter.updateList(sfObjectList)
        } else {
            // An empty result shows a single placeholder row with no message instead of an empty
            // list.
            objectResultListAdapter.updateList(arrayListOf(CommonDataObjectTypeOne("No records found!", "")))
        }
    }

    private fun searchSFObject(searchKey: String) {
        DefaultLoader.show(requireActivity())
        // Escape characters that would end the SOQL string literal
        val key = searchKey.replace("\\", "\\\\").replace("'", "\\'")
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again: a'b\ becomes a\'b\\. The escaped key goes into all four like clauses.
        SalesforceRestUtils.performQuery(activity,
            "select Id, Name, Opportunity_No__c, CL_Contract_No_LAI__c, StageName from Opportunity" +
                    " where Name like '%$key%' or Opportunity_No__c like '%$key%'" +
                    " or CL_Contract_No_LAI__c like '%$key%' or Primary_Contact__r.MobilePhone like '%$key%'")
        { response, errorMessage ->
            DefaultLoader.hide()
            if (response != null) {
                objectResultList.clear()
                val responseArray = response.getJSONArray("records")
                for (i in 0 until responseArray.length()) {
                    objectResultList.add(SFOpportunityObject(responseArray.getJSONObject(i)))
                }
                // Copied rather than shared, so later filtering replaces filteredResultList
                // without touching the server results. Its positions line up with the rows that
                // populateData draws next.
                filteredResultList = ArrayList(objectResultList)
                populateData()
            } else {
                // Appends the error text, after a blank line, to the default message.
                DialogHelper(requireActivity())
                    .addTitle("Failure")
                    .addMessage(DEFAULT_ERROR_MESSAGE + "\n\n" + errorMessage)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { buttonType ->
                        if (buttonType.isPositiveButtonClicked()) {
                            // Passes the raw searchKey, not key, so the retry escapes it once
                            // rather than twice. Cancel leaves the previous rows in place.
                            searchSFObject(searchKey)
                        }
                    }.show()
            }
        }
    }
}
