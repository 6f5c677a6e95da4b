/*
 * Lets the user look up an address in India through Places autocomplete and hand the chosen one
 * back to the calling screen. Submitting a query of three or more characters runs searchAddress.
 * That method clears the list and asks for predictions, then calls fetchPlaceDetails once for each
 * prediction. Each detail response becomes a UserAddress that is appended to searchedAddresses,
 * which the inner adapter reads directly. The searchGeneration counter is shared by all callbacks
 * so that replies from an older search are dropped. Tapping a row ends the activity with that
 * address as its result.
 */
package com.dortavo.rmmanagement.modules.visits

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityGoogleAddressSearchBinding
import com.dortavo.rmmanagement.databinding.ContactRecyclerListItemBinding
import com.dortavo.rmmanagement.models.UserAddress
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.show

class GoogleAddressSearchActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGoogleAddressSearchBinding
    /**
     * Holds the rows in the order their detail responses arrive, not the order of the predictions.
     * Both the fetch callbacks and the adapter use this list.
     */
    private val searchedAddresses = arrayListOf<UserAddress>()
    private lateinit var searchedAddressListViewAdapter: SearchedAddressListViewAdapter
    private lateinit var placesClient: PlacesClient
    /**
     * Goes up by one for each submitted search. Each callback keeps the value it started with and
     * ignores its reply if a newer search has begun. For example, a search for "Pune" gets 1 and a
     * later "Mumbai" gets 2, so a late Pune detail reply carries 1, does not equal 2, and is
     * discarded.
     */
    private var searchGeneration = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoogleAddressSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "Search Address"
        initializeViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchViewItem: MenuItem? = menu?.findItem(R.id.action_search)
        // The search action view is set to open expanded, at full width and focused, so the user
        // can type straight away.
        val searchView = searchViewItem?.actionView as SearchView
        searchView.apply {
            maxWidth = Integer.MAX_VALUE //Expand search view
            isIconified = false //Expand search view
            requestFocus()
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query != null) {
                    // Queries shorter than three characters never reach Places. For example, "Pu"
                    // has length 2 and shows the hint dialog instead.
                    if (query.length >= 3)
                        searchAddress(query)
                    else
                        DialogHelper(this@GoogleAddressSearchActivity)
                            .addTitle("Hi There!")
                            .addMessage("Please enter atleast 3 letters to search address")
                            .addPositiveButton("Ok")
                            .show()
                } else {
                    // A null query gets the same hint dialog as a short query.
                    DialogHelper(this@GoogleAddressSearchActivity)
                        .addTitle("Hi There!")
                        .addMessage("Please enter atleast 3 letters to search address")
                        .addPositiveButton("Ok")
                        .show()
                }
                // Returning true tells the SearchView that the submit has been handled here.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Nothing is searched while typing; a search runs only when the query is
                // submitted.
                return false
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                finish()
            }
        }
        // The Up button closes the screen without setting a result.
        return super.onOptionsItemSelected(item)
    }

    private fun initializeViews() {
        // The Places client must be created here, before any query can be submitted, because
        // searchAddress and fetchPlaceDetails both use it.
        enableToolbar()
        // Initialize Places client
        placesClient = Places.createClient(this)
        binding.searchedAddressRecyclerViewList.apply {
            layoutManager = LinearLayoutManager(context)
            searchedAddressListViewAdapter = SearchedAddressListViewAdapter()
            adapter = searchedAddressListViewAdapter
        }
    }

    private fun searchAddress(newText: String) {
        // Takes a new generation and a new session token for each search, so earlier searches
        // become stale.
        val generation = ++searchGeneration
        val token = AutocompleteSessionToken.newInstance()
        // Predictions are limited to the country code "IN".
        val request = FindAutocompletePredictionsRequest.builder()
            .setCountry("IN")
            .setSessionToken(token)
            .setQuery(newText)
            .build()
        // The old rows are removed before the request is sent, so they are gone even if this
        // search fails or returns no predictions.
        searchedAddresses.clear()
        searchedAddressListViewAdapter.notifyDataSetChanged()
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                if (generation != searchGeneration) return@addOnSuccessListener
                val predictions = response.autocompletePredictions
                // Sends one detail request per prediction, and each successful reply adds one row.
                // With zero predictions no row is added and the list stays empty.
                for (prediction in predictions) {
                    fetchPlaceDetails(prediction)
                }
            }
            .addOnFailureListener {
                // A failure from a search that has already been replaced is ignored.
                if (generation != searchGeneration) return@addOnFailureListener
                DialogHelper(this@GoogleAddressSearchActivity)
                    .addTitle("Hi There!")
                    .addMessage("Unable to search address. Please try again.")
                    .addPositiveButton("Ok")
                    .show()
            }
    }

    private fun fetchPlaceDetails(prediction: AutocompletePrediction) {
        // These fields are what the parsing below reads: coordinates, address parts, name and
        // formatted address.
        val placeFields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.ADDRESS,
            Place.Field.ADDRESS_COMPONENTS,
            Place.Field.LAT_LNG
        )
        // Reads the current generation without increasing it. This is the same value searchAddress
        // just checked, because this method is called from inside that success listener.
        val generation = searchGeneration
        val request = FetchPlaceRequest.builder(prediction.placeId, placeFields).build()
        placesClient.fetchPlace(request)
            .addOnSuccessListener { response ->
                if (generation != searchGeneration) return@addOnSuccessListener
                val place = response.place
                val userAddress = UserAddress()
                place.latLng?.let {
                    userAddress.latitude = it.latitude
                    userAddress.longitude = it.longitude
                }

                // Extract address components
                place.addressComponents?.asList()?.forEach { component: AddressComponent ->
                    when {
                        // The when takes only the first branch that matches each component, in
                        // this order: postal code, country, state, city, then street parts. So a
                        // component with several types is used once.
                        component.types.contains("postal_code") -> userAddress.postalCode =
                            component.name

                        component.types.contains("country") -> userAddress.country =
                            component.name

                        component.types.contains("administrative_area_level_1") -> userAddress.state =
                            component.name

                        component.types.contains("locality") -> userAddress.city =
                            component.name

                        // Every street-level part is joined in the order the components arrive.
                        // For example, street_number "12" and then route "MG Road" give "12, MG
                        // Road".
                        component.types.contains("street_number") ||
                                component.types.contains("route") ||
                                component.types.contains("neighborhood") ||
                                component.types.contains("sublocality_level_2") ||
                                component.types.contains("sublocality_level_1") ||
                                component.types.contains("sublocality_level_3") ||
                                component.types.contains("premise") -> {
                            if (!userAddress.street.isValid())
                                userAddress.street = component.name
                            else
                                userAddress.street = "${userAddress.street}, ${component.name}"
                        }
                    }
                }
                // If no street was built from the components, the place name is used as the
                // street.
                if (!userAddress.isValidStreet()) {
                    place.name?.let {
                        userAddress.street = it
                    }
                }
                // As a last fallback, the street is built from city, state and postal code, joined
                // by commas with no spaces. For example, Pune, Maharashtra and 411001 give
                // "Pune,Maharashtra,411001".
                if (!userAddress.isValidStreet()) {
                    val builder = StringBuilder()
                    if (userAddress.city.isValid()) {
                        builder.append(userAddress.city)
                    }
                    if (userAddress.state.isValid()) {
                        builder.append(",")
                        builder.append(userAddress.state)
                    }
                    if (userAddress.postalCode.isValid()) {
                        builder.append(",")
                        builder.append(userAddress.postalCode)
                    }
                    userAddress.street = builder.toString()
                }
                place.name?.let {
                    userAddress.placeName = it
                }
                place.address?.let {
                    userAddress.fullAddress = it
                }
                // The new row is appended and the adapter is told to redraw, since it reads this
                // list directly.
                searchedAddresses.add(userAddress)
                searchedAddressListViewAdapter.notifyDataSetChanged()

                if (searchedAddresses.size == 0) {
                    binding.ivSearchAddress.show()
                    binding.searchHelperText.show()
                    binding.searchedAddressRecyclerViewList.gone()
                } else {
                    // Once there are rows, the empty-state image and helper text are hidden and
                    // the list is shown.
                    binding.ivSearchAddress.gone()
                    binding.searchHelperText.gone()
                    binding.searchedAddressRecyclerViewList.show()
                }
            }
            .addOnFailureListener {
                // The toast appears only for the current search. Other predictions' detail
                // requests carry on regardless.
                if (generation == searchGeneration)
                    Toast.makeText(
                        this@GoogleAddressSearchActivity,
                        "Unable to load address details",
                        Toast.LENGTH_SHORT
                    ).show()
            }
    }

    /**
     * Being an inner class, the adapter reads the activity's searchedAddresses list itself. It
     * must be notified after every change to that list.
     */
    private inner class SearchedAddressListViewAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView =
                ContactRecyclerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return searchedAddresses.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = searchedAddresses[position]
            if (holder is ItemViewHolder) {
                val binding = holder.binding
                val activity = this@GoogleAddressSearchActivity
                binding.apply {
                    // Each row shows the place name and the formatted address, not the street
                    // built above.
                    tvContactName.text = item.placeName
                    tvDetails.text = item.fullAddress
                    // Tapping a row returns that UserAddress under the extra "addressValue" with
                    // RESULT_OK and closes the screen. Because it goes through putExtra,
                    // UserAddress must fit one of its Parcelable or Serializable overloads.
                    mainContainer.setOnClickListener {
                        val resultIntent = Intent().apply {
                            putExtra("addressValue", item)
                        }
                        activity.setResult(RESULT_OK, resultIntent)
                        activity.finish()
                    }
                }
            }
        }

        /**
         * The holder keeps the item binding so onBindViewHolder can set the text views and the
         * click handler.
         */
        inner class ItemViewHolder(val binding: ContactRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    }
}
