/*
 * Searches Salesforce records of one kind, lists the matches and returns the one the user picks.
 * The caller chooses the kind by putting a SearchType under ITEM_TYPE. Typing only records the
 * trimmed text in searchString. The keyboard search action or the search option builds a SOQL
 * query for the selected type and runs it through SalesforceRestUtils.performQuery. Its callback
 * refills two index-aligned lists: searchedItemNames feeds the adapter, and searchedItems supplies
 * what a row click returns with InputType.AUTO. The add option opens ManualSearchNAddDialog, and
 * the value typed there is relayed back with InputType.MANUAL.
 */
package com.dortavo.rmmanagement.modules.selfonboarding.searchnadd

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.SimpleRecyclerViewAdapter
import com.dortavo.rmmanagement.common.SimpleRecyclerViewClickListener
import com.dortavo.rmmanagement.databinding.ActivitySearchNaddBinding
import com.dortavo.rmmanagement.models.SFCollection
import com.dortavo.rmmanagement.models.SFLead
import com.dortavo.rmmanagement.modules.selfonboarding.InputType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.toast
import com.salesforce.androidsdk.app.SalesforceSDKManager
import org.json.JSONArray

class SearchNAddActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySearchNaddBinding
    private lateinit var simpleRecyclerViewAdapter: SimpleRecyclerViewAdapter
    /**
     * Rebuilt on each response and read back by loop index, so it must be empty before each loop;
     * the callback clears it first.
     */
    private var collections: ArrayList<SFCollection> = arrayListOf()
    private var leads: ArrayList<SFLead> = arrayListOf()
    private var selectedSearchType = SearchType.PROPERTY_NAME
    /**
     * Row labels shown by the adapter, parallel to searchedItems. A "No results found" placeholder
     * may be appended here with no matching item.
     */
    private val searchedItemNames = arrayListOf<String>()

    private val searchedItems = arrayListOf<PropertyItem>()
    /**
     * Trimmed text of the search box, kept current by afterTextChanged. It drives both the
     * 3-character check and the query filters.
     */
    private var searchString: String = "NA"
    /**
     * Registered as a field initializer so it exists before the activity starts. On RESULT_OK with
     * extras, it builds a fresh result from this screen's selectedSearchType plus the dialog's
     * ITEM_VALUE (falling back to "NA"), then finishes. Any other outcome leaves this screen open.
     */
    private val openActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let {
                    it.extras?.let {
                        val returnIntent = Intent()
                        returnIntent.putExtra(ITEM_TYPE, selectedSearchType)
                        returnIntent.putExtra(ITEM_VALUE, it.getString(ITEM_VALUE, "NA"))
                        returnIntent.putExtra(INPUT_TYPE, InputType.MANUAL)
                        setResult(Activity.RESULT_OK, returnIntent)

                        finish()
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchNaddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fetching extras from the Intent
        intent.extras?.let {
            // A safe cast, so a missing or wrong-typed ITEM_TYPE falls back to PROPERTY_NAME
            // instead of throwing.
            selectedSearchType = (it[ITEM_TYPE] as? SearchType) ?: SearchType.PROPERTY_NAME
        }

        initializeViews()
    }

    private fun initializeViews() {
        binding.parentView.hideKeyboardWhenTappedAround()
        binding.optionAdd.hide()
        // The header shows the type's label, for example "Builder name" for BUILDER_NAME.
        binding.tvHeader.text = selectedSearchType.value
        // Only the IME search action starts a query; returning true consumes it, while other
        // actions fall through to default handling.
        binding.etSearchBox.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchOnSalesForce()

                true
            } else {
                false
            }
        }
        binding.etSearchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No need to do anything here
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No need to do anything here
            }

            // Only the final text is needed, so the other two callbacks are left empty.
            override fun afterTextChanged(s: Editable?) {
                searchString = s.toString().trim()
            }
        })
        binding.searchedItemRecyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )

        // The adapter is given the same list object that the query callback later clears and
        // refills.
        simpleRecyclerViewAdapter =
            SimpleRecyclerViewAdapter(searchedItemNames, R.layout.simple_recycler_view_item)
        simpleRecyclerViewAdapter.delegate = object : SimpleRecyclerViewClickListener {
            override fun onItemClick(position: Int) {
                // A click on the placeholder row fails this check, because searchedItems is empty
                // when the placeholder is shown (size 0 is not greater than position 0).
                if (searchedItems.size > position) {
                    val returnIntent = Intent()
                    returnIntent.putExtra(ITEM_TYPE, selectedSearchType)
                    returnIntent.putExtra(ITEM_VALUE, searchedItems[position].name)
                    returnIntent.putExtra(ITEM_ID, searchedItems[position].id)
                    // Connectors carry the record's mobile number; every other type sends
                    // PropertyItem's default "NA" unless a collection supplies one.
                    returnIntent.putExtra(ITEM_MOBILE_NUMBER, searchedItems[position].mobile)
                    returnIntent.putExtra(INPUT_TYPE, InputType.AUTO)
                    setResult(Activity.RESULT_OK, returnIntent)

                    finish()

                    toast(searchedItems[position].name)
                }
            }
        }
        binding.searchedItemRecyclerView.adapter = simpleRecyclerViewAdapter
        simpleRecyclerViewAdapter.notifyDataSetChanged()

        binding.optionSearch.setOnClickListener {
            // The current searchString is passed explicitly, which gives the same filter as the
            // default null argument.
            searchOnSalesForce(searchString)
        }
        binding.optionClose.setOnClickListener {
            finish()
        }
        binding.optionAdd.setOnClickListener {
            // Pre-fills the dialog with the current search text and type; the reply arrives in
            // openActivityResult.
            openActivityResult.launch(Intent(this, ManualSearchNAddDialog::class.java).apply {
                putExtra(ITEM_VALUE, searchString)
                putExtra(ITEM_TYPE, selectedSearchType)
            })
        }
    }

    // Escapes user input for use inside a quoted SOQL string literal
    private fun escapeSoql(value: String?): String? =
        value?.replace("\\", "\\\\")?.replace("'", "\\'")

    /**
     * The length check always uses searchString, even when searchParam is given. For example, "ab"
     * shows the hint dialog and returns before the loader appears or any query runs.
     */
    private fun searchOnSalesForce(searchParam: String? = null){
        if(searchString.length < 3){
            DialogHelper(this).addTitle("Hi There!").addMessage("Please enter at least 3 characters of ${selectedSearchType.value}").addPositiveButton("Okay").show()

            return
        }

        // Shown before the asynchronous query; the callback hides it first on both the success and
        // failure paths.
        DefaultLoader.show(this)

        // safeParam feeds prefix matches (LIKE 'x%'), and safeSearch feeds lower-cased substring
        // matches (LIKE '%x%'). escapeSoql doubles backslashes before escaping quotes, so the
        // backslash it adds for a quote is not doubled again. For example, O'Neil becomes O\'Neil.
        val safeParam = escapeSoql(searchParam ?: searchString)
        val safeSearch = escapeSoql(searchString.lowercased())

        var query: String

        // Built on every call but used only by the else branch, which among the listed types is
        // COLLECTION. It skips the listed clearance statuses, prefix-matches mobile or opportunity
        // name, and keeps rows where the current user is the primary or secondary allocation,
        // newest first.
        var queryCollection: String = "SELECT Id,Opportunity__c,Opportunity__r.Name,Opportunity__r.Primary_Contact__r.MailingAddress,Opportunity__r.Primary_Contact__r.Name,CL_Contract_No_LAI__c,Branch__c,Due_Date__c,RecordType.Name,Total_Debit_Amount__c,Total_Debit_Amount_Topup__c,Collected_Amount__c,Partial_Cleared_Amount__c,Top_Up_CL_Contract_No_LAI__c," +
                "Clearance_Status__c,Mobile_Number__c,Name,Debit_Amount_Housing__c FROM Collection__c WHERE " +
                "Clearance_Status__c not in ('Waived', 'No Status', 'Loan Closed', 'EMI Extension', 'Cleared' , 'EMI Moratorium' , 'EMI Moratorium - (Partial Cleared)') " +
                " AND (Mobile_Number__c LIKE '${safeParam}%'  OR Opportunity__r.Name LIKE '${safeParam}%') AND (" +
                "Primary_Allocation__c = '${SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId}' " +
                " OR Secondary_Allocation__c = '${SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId}' ) " +
                " ORDER BY CreatedDate DESC "

        // Keeps unconverted leads owned by the current user whose MobilePhone or Name starts with
        // the search text, newest first.
        var queryLeads: String = "SELECT Id,Name,Status,MobilePhone,CreatedDate,Follow_Up_Date__c FROM Lead WHERE OwnerId = '${SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId}' AND (MobilePhone LIKE '${safeParam}%'  OR Name LIKE '${safeParam}%')  AND IsConverted = false " +
                "ORDER BY CreatedDate DESC "

        when(selectedSearchType){
            SearchType.PROPERTY_NAME -> {
                // For example, "Green" gives Name like '%green%', restricted to properties whose
                // approval stage is not '0 - Declined'.
                query = "SELECT Id, Name FROM Property__c WHERE Project_Approval_Stage__c != '0 - Declined' " +
                        "and Name like '%${safeSearch}%'"
            }
            SearchType.BUILDER_NAME ->{
                query = "SELECT Id, Name FROM Builder__c WHERE Name like '%${safeSearch}%'"
            }
            SearchType.CONNECTOR ->{
                // Both conditions must hold. A row needs the text somewhere in its Name and also a
                // mobile or name prefix match, so a mobile prefix alone is not enough.
                query = "SELECT Id,Name,Mobile_Number__c,Connector_Code_Auto__c FROM Connector__c WHERE Name like '%${safeSearch}%' " +
                        "AND (Mobile_Number__c Like '${safeParam}%'" +
                        "OR Name Like '${safeParam}%')"
            }
            SearchType.CAMPAIGN ->{
                query = "SELECT Id, Name FROM Campaign WHERE Name like '%${safeSearch}%'"
            }
            SearchType.BRANCH ->{
                query = "SELECT Id, Name FROM Branch__c WHERE Name like '%${safeSearch}%'"
            }
            SearchType.LEADS -> {
                query = queryLeads
            }
            else -> query = queryCollection
        }

        // The callback clears the previous results and hides the loader before checking the
        // outcome; a null record means failure and shows errorString.
        SalesforceRestUtils.performQuery(this, query) { record, errorString ->
            collections.clear()
            leads.clear()

            DefaultLoader.hide()

            if(record != null) {
                (record.get("records") as JSONArray).apply {

                    searchedItemNames.clear()
                    searchedItems.clear()

                    var name: String
                    var id: String
                    var mobileNumber: String?
                    var lead: SFLead
                    var collection: SFCollection

                    // Each branch appends exactly one label and one item, which keeps the two
                    // lists aligned by index.
                    for (index in 0 until length()) {
                        when (selectedSearchType) {
                            SearchType.CONNECTOR -> {
                                name = getJSONObject(index).getString("Name")
                                id = getJSONObject(index).getString("Id")
                                mobileNumber = getJSONObject(index).getString("Mobile_Number__c")

                                val item = PropertyItem(name, id, mobileNumber)

                                // .optString is used in case of null value(s) for a key. .getString() fails in the case
                                var connectorCode: String =
                                    if (getJSONObject(index).isNull("Connector_Code_Auto__c")) "NA"
                                    else getJSONObject(index).optString("Connector_Code_Auto__c")
                                item.name = "${item.name} ($connectorCode)"

                                searchedItemNames.add(item.name)
                                searchedItems.add(item)
                            }

                            SearchType.COLLECTION -> {
                                collection = SFCollection()
                                collection.initForCollectionList(getJSONObject(index))
                                collections.add(collection)

                                // collections[index] matches the object just added, because the
                                // list was cleared at the start of the callback.
                                searchedItemNames.add(collections[index].opportunityName)
                                searchedItems.add(
                                    PropertyItem(
                                        collections[index].opportunityName,
                                        collections[index].id,
                                        collections[index].mobilePhone
                                    )
                                )

                            }

                            SearchType.LEADS -> {
                                lead = SFLead()
                                lead.initForLeadList(getJSONObject(index))
                                leads.add(lead)

                                searchedItemNames.add(leads[index].name)
                                // The mobile is not passed, so lead results return "NA" as their
                                // mobile number.
                                searchedItems.add(PropertyItem(leads[index].name, leads[index].id))
                            }

                            else -> {
                                name = getJSONObject(index).getString("Name")
                                id = getJSONObject(index).getString("Id")

                                searchedItemNames.add(name)
                                searchedItems.add(PropertyItem(name, id))
                            }
                        }
                    }

                    // The placeholder is added only to the labels, which is why onItemClick checks
                    // the size of searchedItems.
                    if (searchedItemNames.isEmpty())
                        searchedItemNames.add("No results found")

                    // Passes the same list the adapter already holds, then refreshes the rows.
                    simpleRecyclerViewAdapter.setListItems(searchedItemNames)
                    simpleRecyclerViewAdapter.notifyDataSetChanged()
                }
            }
            else {
                // Retry calls searchOnSalesForce with no argument, so it filters by the current
                // searchString. Only the positive button is handled; Cancel just closes the
                // dialog.
                DialogHelper(this).addTitle("Failure")
                    .addMessage(errorString ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { button ->
                        when(button){
                            DialogInterface.BUTTON_POSITIVE ->{
                                searchOnSalesForce()
                            }
                        }
                    }.show()
            }
        }
    }

    /**
     * name is mutable because connector labels get their code appended after construction; fields
     * not supplied default to "NA".
     */
    class PropertyItem(var name: String, val id: String, var mobile: String? = "NA", var status: String? = "NA",
                       var dueDate: String? = "NA")
    /**
     * value is the human-readable label used in the header, the manual-entry hint and the
     * minimum-length message.
     */
    enum class SearchType(val value: String){
        PROPERTY_NAME("Property name"),
        BUILDER_NAME("Builder name"),
        CONNECTOR("Connector Name"),
        CAMPAIGN("Campaign Name"),
        BRANCH("Branch Name"),
        COLLECTION("Collection Name"),
        LEADS("Lead Name"),
    }

    /**
     * Extra keys shared by both screens: ITEM_TYPE carries the SearchType enum, and INPUT_TYPE
     * tells AUTO picks from MANUAL entries.
     */
    companion object{
        const val ITEM_TYPE: String = "itemType"
        const val ITEM_VALUE: String = "itemValue"
        const val INPUT_TYPE: String = "inputType"
        const val ITEM_ID: String = "itemId"
        const val ITEM_MOBILE_NUMBER: String = "itemMobileNumber"
    }
}
