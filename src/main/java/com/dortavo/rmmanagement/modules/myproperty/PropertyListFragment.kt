/*
 * Shows Salesforce property records in three modes: the current user's own properties, a
 * name-or-code search over non-declined properties, and a recent list from a separate API reduced
 * to one row per property code. A two-button toggle picks the mode. Each fetch fills its own
 * backing list and passes it to PropertyViewModel, whose LiveData observer gives the list to the
 * inner adapter and redraws it. isDataLoaded is set only after the first successful owner query;
 * it decides whether that query runs again when the view is recreated and whether an empty list
 * shows an empty-state row.
 */
package com.dortavo.rmmanagement.modules.myproperty

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.databinding.ContactRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.EmptyRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.FragmentPropertyListBinding
import com.dortavo.rmmanagement.models.SFProperty
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.isValidData
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.viewmodel.PropertyViewModel
import com.salesforce.androidsdk.app.SalesforceSDKManager
import org.json.JSONObject

class PropertyListFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentPropertyListBinding? = null
    private val binding: FragmentPropertyListBinding
        get() = _binding!!

    /**
     * Result of the owner query, kept so that clearing the search box can restore it without a
     * network call.
     */
    private val propertyList = ArrayList<SFProperty>()
    /**
     * Recent records after reduction to one entry per property code.
     */
    private var resentPropertyList = ArrayList<SFProperty>()
    private var searchPropertyList = ArrayList<SFProperty>()
    private var isDataLoaded = false
    /**
     * Read by the adapter at bind time, so it must be set before the list for the chosen mode is
     * posted.
     */
    private var shouldShowDate = false
    private var codeWiseProperty = HashMap<String, List<SFProperty>>()
    private var propertyCodeList: List<String> = listOf()

    private lateinit var propertyListAdapter: PropertyListAdapter
    /**
     * Trimmed search box text, updated after every edit. The initial value stands until the first
     * edit.
     */
    private var searchString = "NA"

    private lateinit var propertyViewModel: PropertyViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the posted list survives view recreation and configuration
        // changes.
        propertyViewModel = ViewModelProvider(this).get(PropertyViewModel::class.java)

        _binding = FragmentPropertyListBinding.inflate(layoutInflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is dropped to
        // release the old views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    private fun initializeView() {
        activity?.title = "My Property"

        binding.apply {

            // Set before the checked listener is attached, so this does not trigger a fetch; the
            // initial load comes from the check at the end of this method.
            if (!isDataLoaded) buttonProperty.isChecked = true

            rvProperty.layoutManager =
                LinearLayoutManager(rvProperty.context, LinearLayoutManager.VERTICAL, false)
            propertyListAdapter = PropertyListAdapter()
            rvProperty.adapter = propertyListAdapter
            // The new adapter starts with an empty list and isDataLoaded false on first entry, so
            // it reports zero rows until data arrives.
            propertyListAdapter.notifyDataSetChanged()

            // Only the newly checked button is handled; uncheck events are ignored.
            tabLayout.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) {
                    if (checkedId == buttonProperty.id) {
                        shouldShowDate = false
                        cardViewSearch.show()
                        optionSearch.show()

                        // Without valid search text the owner list is reloaded; otherwise the last
                        // search is run again against the server.
                        if (!searchString.isValid()) getPropertiesFromSF()
                        else searchPropertyByNameCodeOnSF()

                    } else if (checkedId == buttonRecent.id) {
                        // Set before the request so that rows bound from the recent result include
                        // their date.
                        shouldShowDate = true
                        getRecentPropertyList()
                        cardViewSearch.gone()
                        optionSearch.gone()
                    }
                }
            }

            optionSearch.setOnClickListener {
                searchPropertyByNameCodeOnSF()
            }

            etSearchBox.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    searchString = s.toString().trim()
                    // Runs only once the owner list exists, so an early clear does not post an
                    // empty list.
                    if (searchString.isEmpty() && isDataLoaded) {
                        propertyViewModel.setProperties(propertyList)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })

            // Only the keyboard's search action triggers a query; returning true consumes that
            // event, and other actions are passed on.
            etSearchBox.setOnEditorActionListener { _, actionId, _ ->
                return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchPropertyByNameCodeOnSF()
                    true
                } else {
                    false
                }
            }
        }

        // Bound to the view lifecycle, so the observer is removed with the view. A recreated view
        // gets the last posted list again without refetching.
        propertyViewModel.properties.observe(viewLifecycleOwner) {
            propertyListAdapter.propertyList = it
            propertyListAdapter.notifyDataSetChanged()
        }

        // After returning from the details screen the data is already loaded, so the ViewModel's
        // list is reused.
        if (!isDataLoaded) {
            getPropertiesFromSF()
        }
    }

    private fun searchPropertyByNameCodeOnSF() {
        // Searches shorter than three characters, such as "ab", only show a hint dialog and send
        // no query.
        if (searchString.length < 3) {
            DialogHelper(requireContext())
                .addTitle("Hi There!")
                .addMessage("Please enter at least 3 characters")
                .addPositiveButton("Okay")
                .show()
            return
        }

        DefaultLoader.show(requireActivity())
        // Escape backslashes and quotes so the search text stays inside the SOQL literal
        val escapedSearch = searchString.replace("\\", "\\\\").replace("'", "\\'")
        // The parentheses group both LIKE tests, so "AB1" yields "AND (Name LIKE '%AB1%' OR
        // Property_code__c LIKE '%AB1%')" and the declined filter applies to both matches.
        val paramNameString = " AND (Name LIKE '%$escapedSearch%'"
        val paramCodeString = " OR Property_code__c LIKE '%$escapedSearch%')"
        // Unlike the owner query, this one is not limited to the current user's records.
        val propertyUrl = "SELECT Id, Name, Project_Approval_Stage__c, Property_code__c FROM Property__c where Project_Approval_Stage__c != '0 - Declined'" + paramNameString + paramCodeString
        SalesforceRestUtils.performQuery(activity, propertyUrl) { jsonResponse, error ->
            DefaultLoader.hide()
            // A null response means failure. The isAdded check keeps requireActivity from throwing
            // once the fragment has been detached during the request.
            if (jsonResponse != null) {
                val dataArray = jsonResponse.getJSONArray("records")

                // Cleared before refilling so that repeated searches replace results instead of
                // adding to them.
                searchPropertyList.clear()
                for (count in 0 until dataArray.length()) {
                    val propertyDetails: JSONObject = dataArray.getJSONObject(count)
                    searchPropertyList.add(SFProperty(propertyDetails))
                }
                propertyViewModel.setProperties(searchPropertyList)
            } else if (isAdded) {
                DialogHelper(requireActivity())
                    .addTitle("Failure")
                    .addMessage("$DEFAULT_ERROR_MESSAGE\n\n$error")
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { button1 ->
                        if (button1.isPositiveButtonClicked()) {
                            // Retry runs again with whatever searchString holds at that moment.
                            searchPropertyByNameCodeOnSF()
                        }
                    }
                    .show()
            }
        }
    }

    private fun getPropertiesFromSF() {
        DefaultLoader.show(requireActivity())
        val userId = SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId
        val paramString = " from Property__c where OwnerId = '$userId'"
        // Builds a query for the current user's records, leaving out the declined approval stage.
        val propertyUrl = "select Id, Name, Property_code__c, Project_Approval_Stage__c, Rural_or_Urban__c" + paramString + " AND Project_Approval_Stage__c != '0 - Declined'"
        SalesforceRestUtils.performQuery(activity, propertyUrl) { jsonResponse, error->
            DefaultLoader.hide()
            if (jsonResponse != null) {
                val dataArray = jsonResponse.getJSONArray("records")

                propertyList.clear()
                for (count in 0 until dataArray.length()) {
                    val propertyDetails: JSONObject = dataArray.getJSONObject(count)
                    propertyList.add(SFProperty(propertyDetails))
                }
                propertyViewModel.setProperties(propertyList)
                // Set only on success, so after a failure a recreated view fetches again and an
                // empty list still shows no empty-state row.
                isDataLoaded = true
            } else if (isAdded) {
                DialogHelper(requireActivity())
                    .addTitle("Failure")
                    .addMessage("$DEFAULT_ERROR_MESSAGE\n\n$error")
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { button ->
                        if (button.isPositiveButtonClicked()) {
                            getPropertiesFromSF()
                        }
                    }
                    .show()
            }
        }
    }

    private fun getRecentPropertyList() {
        DefaultLoader.show(activity)
        val apiService = ApiService.create()
        // The recent list comes from the app's own API rather than a Salesforce query, so it uses
        // a different response shape.
        NetworkingUtils.commonApiHelper(activity, apiService.getSitePhotographList()) { requestStatus, response ->
            DefaultLoader.hide()
            if (response != null && requestStatus) {
                handleRecentPropertyResponse(response)
            } else if (isAdded) {
                DialogHelper(requireContext())
                    .addTitle("Failure")
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { button ->
                        if (button == DialogInterface.BUTTON_POSITIVE)
                            getRecentPropertyList()
                        else
                            goBack()
                    }
                    .show()
            }
        }
    }

    private fun handleRecentPropertyResponse(data: JSONObject) {
        // Missing fields fall back to "NA" through optString, so every entry has all four values
        // set.
        val propertyArray = data.getJSONArray("sitePhotographs")
        resentPropertyList.clear()
        val property = mutableListOf<SFProperty>()

        for (propertyIndex in 0 until propertyArray.length()) {
            val sfProperty = SFProperty()
            val singleProperty = propertyArray.getJSONObject(propertyIndex)
            sfProperty.id = singleProperty.optString("sfPropertyId", "NA")
            sfProperty.name = singleProperty.optString("propertyName", "NA")
            sfProperty.code = singleProperty.optString("sfPropertyCode", "NA")
            sfProperty.dateTime = singleProperty.optString("updateDatetime", "NA")
            property.add(sfProperty)
        }

        // One entry per property code, keeping the first record of each group
        codeWiseProperty = property.groupBy { it.code } as HashMap<String, List<SFProperty>>
        propertyCodeList = codeWiseProperty.keys.toList()

        // Each group becomes a new SFProperty built from the first record's id, name and date.
        for (property_ in codeWiseProperty) {
            val codeKey = property_.key
            val newProperty = SFProperty()
            newProperty.code = codeKey
            newProperty.id = property_.value[0].id
            newProperty.name = property_.value[0].name
            newProperty.dateTime = property_.value[0].dateTime

            resentPropertyList.add(newProperty)
        }
        propertyViewModel.setProperties(resentPropertyList)
    }

    private inner class PropertyListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var propertyList = ArrayList<SFProperty>()

        override fun getItemViewType(position: Int): Int {
            // Type 2 is the empty-state row and 1 is a property row; the type depends only on
            // whether the list is empty.
            return if(propertyList.isEmpty()) 2 else 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val container: RecyclerView.ViewHolder = if (viewType == 2) {
                val binding =
                    EmptyRecyclerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyViewHolder(binding)
            } else {
                val binding =
                    ContactRecyclerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding)
            }
            return container
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ItemViewHolder -> {
                    holder.binding.apply {
                        val item = propertyList[position]

                        tvContactName.text = item.name

                        var propertyText = "Property Code: ${item.code}"
                        // The stored timestamp is converted from the first format to the second.
                        // The date is appended only in recent mode and only if the conversion
                        // yields valid data.
                        if (item.dateTime.isValid()) {
                            val dateTimeText = DateTimeUtils.getDateTime(
                                item.dateTime,
                                DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                                DateTimeFormat.d_MMM_yyyy
                            )
                            if (shouldShowDate && dateTimeText.isValidData()) {
                                propertyText += " | Date: $dateTimeText"
                            }
                        }

                        tvDetails.text = propertyText

                        // Opens the details screen with the record id, then logs the analytics
                        // event.
                        mainContainer.setOnClickListener { _ ->
                            val directions =
                                PropertyListFragmentDirections.actionPropertyListFragmentToPropertyDetailsFragment()
                            directions.propertyId = item.id
                            findNavController().navigate(directions)
                            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_MY_PROPERTY_DETAILS)
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            // An empty list gives no rows before the owner data first loads, and one empty-state
            // row afterwards, even in search or recent mode.
            return if (propertyList.isEmpty()) {
                if (isDataLoaded) 1 else 0
            }
            else {
                propertyList.size
            }
        }


        /**
         * Keeps the binding so that onBindViewHolder can fill the row's views.
         */
        private inner class ItemViewHolder internal constructor(
            val binding: ContactRecyclerListItemBinding
        ) : RecyclerView.ViewHolder(binding.root)

        /**
         * Has no bound content; the inflated layout is shown as it is.
         */
        private inner class EmptyViewHolder (
            binding: EmptyRecyclerListItemBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }
}
