/*
 * Lets the user pick a bank name from a list fetched from the server and returns that name to the
 * screen that launched it. The list is filtered as the user types. onCreate sets up the views and
 * the adapter before it starts the fetch, so the fetch callback can fill an adapter that already
 * exists. The fetched names are kept in banks, and filterResults gives the adapter either that
 * full list or a filtered copy of it. A failed load offers Retry, which repeats the whole fetch,
 * or Cancel, which closes the screen with no result.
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
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityBankLookupBinding
import com.dortavo.rmmanagement.databinding.SimpleRecyclerViewItemBinding
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isSuccess
import com.dortavo.rmmanagement.utilities.lowercased

class BankNameLookupActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBankLookupBinding
    private lateinit var searchListAdapter: SearchListAdapter
    /**
     * Only the text watcher sets this, always trimmed; the search button and the keyboard search
     * action filter with whatever value it last got.
     */
    private var searchString: String = ""
    /**
     * Full unfiltered list, empty until the fetch succeeds, so any filtering before then shows no
     * rows.
     */
    private var banks = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankLookupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before getBankListFromSF, because the fetch callback uses the lateinit
        // searchListAdapter.
        initializeViews()

        getBankListFromSF()
    }

    private fun initializeViews() {
        binding.segmentedButtonGroup.gone()
        binding.parentView.hideKeyboardWhenTappedAround()
        binding.tvHeader.text = this.getString(R.string.search_bank)
        binding.optionSearch.setOnClickListener {
            filterResults()
        }
        binding.optionClose.setOnClickListener {
            finish()
        }
        binding.etSearchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming makes whitespace-only input count as empty, which shows the full list
                // again.
                searchString = s.toString().trim()
                filterResults()
            }
        })

        // Returns true only for the search action so that other editor actions keep their default
        // handling.
        binding.etSearchBox.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    filterResults()
                    true
                }
                else -> false
            }
        }
        binding.searchedItemRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        searchListAdapter = SearchListAdapter()
        binding.searchedItemRecyclerView.adapter = searchListAdapter
        searchListAdapter.notifyDataSetChanged()
    }

    private fun getBankListFromSF() {
        this.hideKeyboard()
        DefaultLoader.show(this)
        // The callback hides the loader first; every failure path then shows a dialog that cannot
        // be dismissed without choosing Retry or Cancel.
        NetworkingUtils.commonApiHelper(null, ApiService.create().getBankPickerList()) { success, res ->
            DefaultLoader.hide()
            if (success && res != null) {
                if (res.isSuccess()) {
                    // Shows the full list even if the user typed a query while loading; the list
                    // filters again on the next text change or search tap.
                    this.banks = SalesforceRestUtils.getPickerList(res.getJSONObject("result"))
                    loadDefaultResults()
                } else {
                    DialogHelper(this@BankNameLookupActivity)
                        .addTitle("Failure")
                        .addMessage(res.getMessage())
                        .setCancelable(false)
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener { which ->
                            if (which.isPositiveButtonClicked()) {
                                // Retry calls this method again, which shows the loader and sends
                                // a new request.
                                getBankListFromSF()
                            } else {
                                finish()
                            }
                        }.show()
                }
            } else {
                // Here res may be null, so the message falls back to DEFAULT_ERROR_MESSAGE.
                DialogHelper(this@BankNameLookupActivity)
                    .addTitle("Failure")
                    .addMessage(res?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which ->
                        if (which.isPositiveButtonClicked()) {
                            getBankListFromSF()
                        } else {
                            finish()
                        }
                    }.show()
            }
        }
    }

    private fun loadDefaultResults() {
        // Hands the adapter the same list object as banks, not a copy.
        searchListAdapter.bankNames = this.banks
        searchListAdapter.notifyDataSetChanged()
    }

    private fun filterResults() {
        if (searchString.isEmpty()) {
            loadDefaultResults()
        } else {
            // Matching uses contains with ignoreCase set to true. For example, the query "nat"
            // matches "National Bank".
            val results = banks.filter { it.lowercased().contains(searchString, true) }
            // filter returns a List, so it is wrapped in a new ArrayList to fit the adapter's
            // field type.
            searchListAdapter.bankNames = ArrayList(results)
            searchListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Declared inner so that row clicks can call setResult and finish on the activity.
     */
    private inner class SearchListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Replaced wholesale by the activity, which then calls notifyDataSetChanged; the adapter
         * never changes it itself.
         */
        var bankNames = ArrayList<String>()

        inner class ItemViewHolder(val binding: SimpleRecyclerViewItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = SimpleRecyclerViewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ItemViewHolder(binding)
        }

        override fun getItemCount() = bankNames.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val title = bankNames[position]
            // onCreateViewHolder only ever creates ItemViewHolder, so this check passes for every
            // row.
            if (holder is ItemViewHolder) {
                holder.binding.tvTitle.text = title
                // The click listener is set again on every bind, so a recycled row returns the
                // title it currently shows.
                holder.itemView.setOnClickListener {
                    val intent = Intent().apply {
                        putExtra("selectedBank", title)
                    }
                    // The caller reads the chosen name from the "selectedBank" extra. Closing with
                    // the close button or Cancel sets no result.
                    setResult(AppCompatActivity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
}
