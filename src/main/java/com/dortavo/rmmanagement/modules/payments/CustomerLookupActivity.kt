/*
 * Lets the user search customers by name and hand one back to the calling screen as the activity
 * result. Text typed in the search box is mirrored into searchString, and both the search button
 * and the keyboard's search action run searchOnSalesForce. That method posts the text, the
 * home-loan/top-up toggle and the current user's id, then refills the shared customers list from
 * the reply's "result" array. SearchListAdapter reads that same list directly, so each change to
 * it is followed by notifyDataSetChanged. Tapping a row returns that customer and closes the
 * screen.
 */
package com.dortavo.rmmanagement.modules.payments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dortavo.rmmanagement.databinding.ActivityCustomerLookupBinding
import com.dortavo.rmmanagement.databinding.ContactRecyclerListItemBinding
import com.dortavo.rmmanagement.models.SFCustomer
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isSuccess
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.validString
import com.salesforce.androidsdk.app.SalesforceSDKManager

class CustomerLookupActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCustomerLookupBinding
    private lateinit var searchListAdapter: SearchListAdapter
    /**
     * Kept in sync by the TextWatcher below; the initial "NA" has length 2, so searching before
     * typing anything shows the minimum-length prompt.
     */
    private var searchString = "NA"
    private var customers = arrayListOf<SFCustomer>()
    /**
     * Sent as "isHomeLoan" with each search; true matches the home-loan button checked in
     * initializeViews.
     */
    var isHomeLoan: Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerLookupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeViews()
    }

    private fun initializeViews() {
        binding.parentView.hideKeyboardWhenTappedAround()
        binding.buttonHomeLoan.isChecked = true

        binding.optionSearch.setOnClickListener {
            searchOnSalesForce()
        }

        binding.optionClose.setOnClickListener {
            finish()
        }

        binding.etSearchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Stored trimmed, so leading or trailing spaces neither count toward the 3-character
            // minimum nor reach the request.
            override fun afterTextChanged(s: Editable?) {
                searchString = s.toString().trim()
            }
        })

        // Returning true only for IME_ACTION_SEARCH consumes that action; any other action is left
        // to the default handling.
        binding.etSearchBox.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchOnSalesForce()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.searchedItemRecyclerView.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )

        searchListAdapter = SearchListAdapter()
        binding.searchedItemRecyclerView.adapter = searchListAdapter


        // The toggle group reports both the button being unchecked and the one being checked; only
        // the checked one acts, clearing old results so rows from the other product type are not
        // left on screen.
        binding.segmentedButtonGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    binding.buttonHomeLoan.id -> {
                        isHomeLoan = true
                        customers.clear()
                        searchListAdapter.notifyDataSetChanged()
                    }

                    binding.buttonTopUp.id -> {
                        isHomeLoan = false
                        customers.clear()
                        searchListAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        searchListAdapter.notifyDataSetChanged()

    }

    private fun searchOnSalesForce() {
        // Guard runs before any loader or request, so too-short input costs no network call.
        if (searchString.length < 3) {
            DialogHelper(this)
                .addTitle("Hi There!")
                .addMessage("Please enter at least 3 digits of Customer Name")
                .addPositiveButton("Okay")
                .show()
            return
        }
        // Read once before the request so the callback's sort compares each ownerId against it;
        // sortByDescending on the Boolean puts true first, e.g. owners [B, A, B] with current user
        // A become [A, B, B], and the stable sort keeps server order within each group.
        val currentUserId =
            SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId

        hideKeyboard()
        DefaultLoader.show(this)

        val map = HashMap<String, Any>()
        map["searchString"] = searchString
        map["isHomeLoan"] = isHomeLoan
        map["ownerId"] =
            SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId

        NetworkingUtils.commonApiHelper(
            activity = null,
            call = ApiService.Factory.create(120)
                .getCustomerList(map)
        ) { success, response ->
            DefaultLoader.hide()
            // Three outcomes: transport success with a success flag fills the list, a reply
            // without the success flag shows its message, and anything else shows the reply's
            // message or DEFAULT_ERROR_MESSAGE; both failure dialogs are non-cancelable and either
            // retry the same search or close the screen.
            if (success && response != null) {
                if (response.isSuccess()) {
                    val dataArray = response.getJSONArray("result")
                    // Cleared before parsing so a new search replaces, rather than appends to, the
                    // previous results.
                    customers.clear()
                    if (dataArray.length() > 0) {
                        binding.tvNoItemFound.gone()
                        for (x in 0 until dataArray.length()) {
                            // Each array element is re-serialised to a string so Gson can map it
                            // onto SFCustomer.
                            val jsonString = dataArray.getJSONObject(x).toString()
                            val customer = Gson().fromJson(jsonString, SFCustomer::class.java)
                            customers.add(customer)
                        }

                        // Customers owned by the current user come first
                        customers.sortByDescending { it.ownerId == currentUserId }
                    } else {
                        // An empty result still reaches notifyDataSetChanged below, so the list
                        // empties while this label appears.
                        binding.tvNoItemFound.show()
                    }

                    searchListAdapter.notifyDataSetChanged()
                } else {
                    DialogHelper(this)
                        .addTitle("Failure")
                        .addMessage(response.getMessage())
                        .setCancelable(false)
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener {
                            if (it.isPositiveButtonClicked()) {
                                searchOnSalesForce()
                            } else {
                                finish()
                            }
                        }
                        .show()
                }
            } else {
                DialogHelper(this)
                    .addTitle("Failure")
                    .addMessage(response?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            searchOnSalesForce()
                        } else {
                            finish()
                        }
                    }
                    .show()
            }
        }
    }


    /**
     * Inner class so getItemCount and onBindViewHolder read the activity's customers list; it
     * holds no copy of its own.
     */
    private inner class SearchListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        inner class ItemViewHolder(val binding: ContactRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = ContactRecyclerListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return customers.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val customer = customers[position]
            // Only ItemViewHolder is ever created, so this check always passes.
            if (holder is ItemViewHolder) {
                val binding = holder.binding

                binding.tvContactName.text = customer.fullName
                // Each detail is added only when its validString() is not "NA"; every line except
                // the mobile one starts with a newline.
                val sb = StringBuilder()
                if (customer.mobileNumber.validString() != "NA") {
                    sb.append("Mobile: ${customer.mobileNumber}")
                }
                if (customer.mailingCity.validString() != "NA") {
                    sb.append("\nMailing City: ${customer.mailingCity}")
                }
                if (customer.gender.validString() != "NA") {
                    sb.append("\nGender: ${customer.gender}")
                }
                if (customer.opportunityNumber.validString() != "NA") {
                    sb.append("\nOpportunity No: ${customer.opportunityNumber}")
                }
                if (customer.loanAccountNumber.validString() != "NA") {
                    sb.append("\nLoan Acc. No: ${customer.loanAccountNumber}")
                }
                if (customer.subProductType.validString() != "NA") {
                    sb.append("\nProduct: ${customer.subProductType}")
                }
                if (customer.stage.validString() != "NA") {
                    sb.append("\nStage: ${customer.stage}")
                }
                if (customer.branchName.validString() != "NA") {
                    sb.append("\nBranch: ${customer.branchName}")
                }

                // Strips the leading newline left when the mobile line is skipped, e.g. no mobile
                // and a city X gives "\nMailing City: X", shown as "Mailing City: X".
                binding.tvDetails.text = sb.toString().removePrefix("\n")

                // The caller receives the tapped customer under "selectedCustomer" with RESULT_OK.
                holder.itemView.setOnClickListener {
                    println("=========selected customer is $customer")
                    val returnIntent = Intent()
                    returnIntent.putExtra("selectedCustomer", customer)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
            }
        }
    }
}
