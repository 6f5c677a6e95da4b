/*
 * Shows the addresses the server relates to the object named in the launching intent, and returns
 * the one the user picks. The picked address goes back to the caller as a Parcelable
 * "addressValue" extra with RESULT_OK, and the activity then finishes. initializeViews reads the
 * intent extras, attaches the adapter and calls getAddressList, which fills addresses and
 * refreshes the list. The toolbar search rebuilds filteredAddress and sets isSearching, and the
 * adapter reads that flag to pick which list backs its rows. The adapter always adds one extra row
 * at the end; tapping it opens the Places autocomplete screen, and resultForPlacesSearch builds a
 * UserAddress from the chosen place and returns it the same way.
 */
package com.dortavo.rmmanagement.modules.visits

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.Gson
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivitySearchedAddressLookUpBinding
import com.dortavo.rmmanagement.databinding.AddressSearchLastItemBinding
import com.dortavo.rmmanagement.databinding.ContactRecyclerListItemBinding
import com.dortavo.rmmanagement.models.UserAddress
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValid

class SearchedAddressLookUpActivity : AppCompatActivity() {

    private lateinit var searchedAddressListViewAdapter: SearchedAddressListViewAdapter
    private var mobileNumber: String = "NA"
    private var objectId: String = "NA"
    private var objectType: String = "NA"
    private var addressType: String = "NA"
    /**
     * Filled only by getAddressList, by appending in server order, and read as the full list
     * whenever no search has started.
     */
    private var addresses = arrayListOf<UserAddress>();
    private var filteredAddress = arrayListOf<UserAddress>()
    /**
     * Once set by the first query change, this stays true. Clearing the query still works, because
     * contains("", true) is true for every street, so filteredAddress again holds all addresses.
     */
    private var isSearching = false
    private lateinit var binding: ActivitySearchedAddressLookUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchedAddressLookUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "Related Address"

        initializeViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val item = menu?.findItem(R.id.action_search)
        // The action_search item's action view is cast to SearchView, so the menu resource must
        // declare that widget.
        val searchView = item?.actionView as SearchView

        // Attach listener to search view
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                isSearching = true
                // Case-insensitive match on street only. With streets "12 Main St" and "4 Oak
                // Ave", the query "MAIN" keeps only the first. Kotlin's filter builds an
                // ArrayList, so the cast holds.
                filteredAddress =
                    addresses.filter { it.street.contains(newText ?: "", true) }
                        as ArrayList<UserAddress>
                // The adapter reads filteredAddress through the outer field, so reassigning it and
                // then notifying is enough to refresh the rows.
                searchedAddressListViewAdapter.notifyDataSetChanged()
                return true
            }

            // Returning false leaves submit handling to the SearchView, because filtering already
            // happens on every keystroke.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation closes the screen without setting a result, and the item is still
            // passed to super.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initializeViews() {
        enableToolbar()
        // The flag is saved only when the positive button is tapped, so dismissing the dialog any
        // other way shows it again next time.
        if (!PrefManager.isAddressPopUpViewed) {
            DialogHelper(this)
                .addTitle("Hi There!")
                .addMessage("This tab contains list of related addresses for the particular object.\nIncase required tap search button to find a new address.")
                .addPositiveButton("Okay")
                .addClickListener {
                    if (it.isPositiveButtonClicked()) {
                        PrefManager.isAddressPopUpViewed = true
                    }
                }.show()
        }
        binding.searchedAddressRecyclerViewList.apply {
            // toString on a missing extra gives the text "null" rather than failing. The next two
            // extras use !! and throw if the caller left them out.
            mobileNumber = intent.getStringExtra("mobileNumber").toString()
            objectId = intent.getStringExtra("objectId").toString()
            objectType = intent.getStringExtra("objectType")!!
            addressType = intent.getStringExtra("addressType")!!

            layoutManager = LinearLayoutManager(context)
            searchedAddressListViewAdapter = SearchedAddressListViewAdapter()
            adapter = searchedAddressListViewAdapter
            // This is called after the adapter is assigned, because the network callback calls
            // notifyDataSetChanged on it and the lateinit field must already be set.
            getAddressList()
        }
    }


    private fun getAddressList() {
        DefaultLoader.show(this)
        NetworkingUtils.commonApiHelper(
            this,
            ApiService.Factory.createV2().getSearchedAddressList(
                mobileNumber,
                objectId,
                objectType,
                addressType
            )
        ) { isSuccess, value ->
            DefaultLoader.hide()
            // A success flag without a JSON body is handled like a failure and shows the dialog.
            if (isSuccess && value != null) {
                // Each array element is turned back into a string and parsed by Gson into a
                // UserAddress, then appended.
                val addressValues = value.getJSONArray("addressList")
                if (addressValues.length() > 0) {
                    (0 until addressValues.length()).forEach {
                        addresses.add(
                            Gson().fromJson(
                                addressValues.getJSONObject(it).toString(), UserAddress::class.java
                            )
                        )
                    }
                }
            } else {
                // The positive button closes the activity. The negative button keeps it open with
                // only the search row, so the user can still look up an address.
                DialogHelper(this)
                    .addTitle("Failure")
                    .addMessage(value?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Okay")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            finish()
                        }
                    }
                    .show()
            }
            // This runs on both paths, so the trailing search row appears even when the request
            // failed.
            searchedAddressListViewAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The requested fields decide what the returned Place carries. The result handler needs
     * ADDRESS_COMPONENTS for street, city, state, country and postal code, and LAT_LNG for the
     * coordinates.
     */
    private fun openGoogleLocationSearch() {
        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        val fields = listOf(
            Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,
            Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG
        )

        // Start the autocomplete intent.
        val intent = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.FULLSCREEN, fields
        ).build(this)
        resultForPlacesSearch.launch(intent)
    }

    /**
     * This is registered in a property initializer so registration happens during construction,
     * before the activity starts, as the Activity Result API requires.
     */
    private val resultForPlacesSearch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    it.data?.let { intent ->
                        val place = Autocomplete.getPlaceFromIntent(intent)

                        val address = UserAddress()
                        // Without coordinates on the place, latitude and longitude keep
                        // UserAddress's own defaults.
                        place.latLng?.let { latLng ->
                            address.latitude = latLng.latitude
                            address.longitude = latLng.longitude
                        }

                        // The branches are checked in order, so a component is used only for the
                        // first type it matches. Street-like parts are joined with ", " in the
                        // order they arrive: street_number "12" then route "Main St" gives "12,
                        // Main St".
                        place.addressComponents?.asList()?.forEach { component ->
                            if (component.types.contains("postal_code")) {
                                address.postalCode = component.name
                            } else if (component.types.contains("country")) {
                                address.country = component.name
                            } else if (component.types.contains("administrative_area_level_1")) {
                                address.state = component.name
                            } else if (component.types.contains("locality")) {
                                address.city = component.name
                            } else if (component.types.contains("street_number")
                                || component.types.contains("route")
                                || component.types.contains("neighborhood")
                                || component.types.contains("sublocality_level_2")
                                || component.types.contains("sublocality_level_1")
                                || component.types.contains("sublocality_level_3")
                                || component.types.contains("premise")
                            ) {
                                if (!address.street.isValid())
                                    address.street = component.name
                                else
                                    address.street += ", ${component.name}"
                            }
                        }

                        // This is the fallback when no component gave a usable street. The place
                        // name is tried first, then city, state and postal code joined with bare
                        // commas, for example "Pune,MH,411001".
                        if (!address.isValidStreet()) {
                            place.name?.let {
                                address.street = it
                            }
                            if (!address.isValidStreet()) {
                                address.street = StringBuilder().apply {
                                    if (address.city.isValid())
                                        append(address.city)
                                    if (address.state.isValid())
                                        append(",").append(address.state)
                                    if (address.postalCode.isValid())
                                        append(",").append(address.postalCode)
                                }.toString()
                            }
                        }
                        val returnIntent = Intent()
                        // The cast selects the Parcelable overload of putExtra. The same extra key
                        // is used by the list-row click, so callers read one result shape.
                        returnIntent.putExtra("addressValue", address as Parcelable)
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    }
                }
                // The error is logged and shown, but the activity stays open. A cancelled
                // autocomplete matches no branch and simply returns the user to the list.
                AutocompleteActivity.RESULT_ERROR -> {
                    it.data?.let { intent ->
                        val status = Autocomplete.getStatusFromIntent(intent)
                        Log.e(
                            SearchedAddressLookUpActivity::class.java.simpleName,
                            status.statusMessage ?: "Nothing to see here"
                        )
                        DialogHelper(this)
                            .addTitle("Hi There!")
                            .addMessage(status.statusMessage ?: DEFAULT_ERROR_MESSAGE)
                            .addPositiveButton("Ok")
                            .show()
                    }
                }
            }
        }

    /**
     * Shows the active list followed by one fixed action row, choosing between the two lists on
     * each call through isSearching.
     */
    private inner class SearchedAddressListViewAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // View type 1 is an address row. Any other type, in practice 6 from getItemViewType,
            // inflates the trailing search row.
            return if (viewType == 1) {
                ItemViewHolder(
                    binding = ContactRecyclerListItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            } else {
                LastItemViewHolder(
                    binding = AddressSearchLastItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
        }

        override fun getItemCount(): Int {
            // With 3 addresses there are 4 rows: positions 0 to 2 are addresses and position 3 is
            // the search row. When a filter matches nothing, only the search row remains.
            return if (!isSearching) addresses.count() + 1 else filteredAddress.count() + 1
        }

        override fun getItemViewType(position: Int): Int {
            // Only the position equal to the active list's size, the last one, gets type 6; every
            // earlier position is an address.
            return if (if (!isSearching) position != addresses.count() else position != filteredAddress.count()) 1 else 6
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                val address =
                    if (!isSearching) addresses[position] else filteredAddress[position]
                holder.binding.apply {
                    val addressBuilder = StringBuilder()
                    if (address.street.isValid()) {
                        // The title shows the text before the first comma. Street "12, Main St"
                        // with city "Pune", state "MH" and postal "411001" gives title "12" and
                        // details "12, Main St, Pune, MH, 411001".
                        address.street.split(",").let {
                            tvContactName.text = it[0]
                            tvContactName.visibility = View.VISIBLE
                        }
                        addressBuilder.append("${address.street}, ")
                    } else {
                        tvContactName.gone()
                    }
                    if (address.city.isValid()) {
                        addressBuilder.append("${address.city}, ")
                    }
                    if (address.state.isValid()) {
                        addressBuilder.append("${address.state}, ")
                    }
                    if (address.postalCode.isValid()) {
                        // No separator follows the postal code, so when it is missing the details
                        // end with ", ".
                        addressBuilder.append("${address.postalCode}")
                    }
                    tvDetails.text = addressBuilder
                    // The listener is set again on every bind, so a recycled row always returns
                    // the address now shown in it.
                    mainContainer.setOnClickListener {
                        AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_TAPPED_RElATED_ADDRESS)
                        val returnIntent = Intent()
                        returnIntent.putExtra("addressValue", address as Parcelable)
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    }
                }
            } else if (holder is LastItemViewHolder) {
                holder.binding.apply {
                    // The trailing row starts the autocomplete flow, and its outcome arrives in
                    // resultForPlacesSearch.
                    mainContainer.setOnClickListener {
                        AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_OPEN_ADDRESS_SEARCH)
                        openGoogleLocationSearch()
                    }
                }
            }
        }

        /**
         * Holds the generated binding so onBindViewHolder can reach the row's views without
         * lookups.
         */
        private inner class ItemViewHolder(val binding: ContactRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class LastItemViewHolder(val binding: AddressSearchLastItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
