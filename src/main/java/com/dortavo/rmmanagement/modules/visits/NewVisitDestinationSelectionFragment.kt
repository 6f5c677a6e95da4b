/*
 * Lets the user set a visit's origin, destination and travel mode, then asks the directions API
 * for distance and duration before moving on to the map screen. The visit comes in as a navigation
 * argument. It is then filled from the device's last location, from the address search activity
 * whose result lands in resultForAddressSearch, and from the travel mode chips.
 * selectedLocationType is shared state: each search button sets it just before launching, and the
 * result callback reads it to decide which end of the route the returned address fills. Views are
 * touched only while _binding is set, and the network callback checks this before using them.
 */
package com.dortavo.rmmanagement.modules.visits

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.dortavo.rmmanagement.databinding.FragmentNewVisitDestinationSelectionBinding
import com.dortavo.rmmanagement.models.LocationDirections
import com.dortavo.rmmanagement.models.UserAddress
import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.LocationUtils
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.locationInfoPopUp
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toast

class NewVisitDestinationSelectionFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after its
     * view is destroyed.
     */
    private var _binding: FragmentNewVisitDestinationSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it while _binding is null throws.
     */
    private val binding: FragmentNewVisitDestinationSelectionBinding
        get() = _binding!!

    /**
     * Supplies the visit being built; it is read once, in onViewCreated.
     */
    private val args: NewVisitDestinationSelectionFragmentArgs by navArgs()

    /**
     * The default instance is replaced by args.visitDetail in onViewCreated, before any listener
     * set up in initializeViews can run.
     */
    private var visitDetail: VisitDetail = VisitDetail()
    /**
     * Holds the most recent address returned from the search activity, which is then stored as the
     * origin or the destination.
     */
    private var address: UserAddress = UserAddress()
    /**
     * The result callback has no other way to know which button started the search, so this must
     * be set before every launch.
     */
    private var selectedLocationType: EnLocationType = EnLocationType.ORIGIN

    // Launcher for starting a new activity for result and handling the outcome.
    private val resultForAddressSearch =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // Handle the Intent
                if (intent != null) {
                    // The "addressValue" extra is forced non-null, so an OK result whose extras
                    // lack it throws here.
                    address = intent.extras?.getParcelable("addressValue")!!
                    when (selectedLocationType) {
                        EnLocationType.ORIGIN -> {
                            visitDetail.origin = address
                            binding.tvOriginAddress.text = address.getAddressString()
                            // This flag makes populateDetails and getDurationAndDistance use
                            // origin instead of actualOrigin; picking a destination sets no such
                            // flag.
                            visitDetail.originChange = true
                        }

                        EnLocationType.DESTINATION -> {
                            visitDetail.destination = address
                            binding.tvDestinationAddress.text = address.getAddressString()
                        }
                    }
                }

            } else {
                // A non-OK result shows a dialog only when it carries data; a result without data
                // closes with no message. The status is read with the Places Autocomplete helper.
                result.data?.let {
                    val status = Autocomplete.getStatusFromIntent(it)
                    Log.e("NewVisitDestinationSelection", status.statusMessage ?: "Nothing to see here")
                    DialogHelper(requireContext()).addTitle("Hi There!")
                        .addMessage(status.statusMessage ?: DEFAULT_ERROR_MESSAGE)
                        .addPositiveButton("Ok")
                        .show()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewVisitDestinationSelectionBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initializeViews, which reads visitDetail to decide what to show and
        // whether to fetch the location.
        visitDetail = args.visitDetail

        initializeViews()
    }

    private fun initializeViews() {
        with(binding) {
            // With no valid actualOrigin street, the spinner shows while setActualOrigin fetches
            // the device location, and the origin search button appears only once that fetch
            // succeeds. Otherwise the saved origin is kept and the search button is shown at once.
            if (!visitDetail.actualOrigin.isValidStreet()) {
                setActualOrigin()
                progress1.show()

            } else {
                progress1.gone()
                fabSearchOriginAddress.show()
            }

            // Only a checked chip updates travelMode; when no chip is checked, the previous mode
            // stays.
            visitMode.setOnCheckedStateChangeListener { _, _ ->
                val chip = visitMode.findViewById<Chip>(visitMode.checkedChipId)
                if (chip != null) {
                    visitDetail.travelMode = chip.text.toString()
                }
            }

            fabSearchOriginAddress.setOnClickListener {
                DialogHelper(requireContext()).addTitle("Hi There!")
                    .addMessage("Your current location is already selected as origin address. Would you like to change it?")
                    .addPositiveButton("No")
                    .addNegativeButton("Yes")
                    .addClickListener { which ->
                        // "Yes" is the negative button here
                        if (!which.isPositiveButtonClicked()) {
                            // Set before launching, so the shared result callback stores the
                            // returned address as the origin.
                            selectedLocationType = EnLocationType.ORIGIN
                            val intent = Intent(activity, SearchedAddressLookUpActivity::class.java)
                            // These extras match the destination search except for addressType.
                            intent.putExtra("mobileNumber", visitDetail.mobileNumber)
                            intent.putExtra("objectId", visitDetail.objectId)
                            intent.putExtra("objectType", visitDetail.objectType)
                            intent.putExtra("addressType", EnLocationType.ORIGIN.value)
                            resultForAddressSearch.launch(intent)

                            AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_SEARCH_ORIGIN)

                        }
                    }
                    .show()


            }

            fabSearchDestinationAddress.setOnClickListener {
                selectedLocationType = EnLocationType.DESTINATION
                val intent = Intent(activity, SearchedAddressLookUpActivity::class.java)
                intent.putExtra("mobileNumber", visitDetail.mobileNumber)
                intent.putExtra("objectId", visitDetail.objectId)
                intent.putExtra("objectType", visitDetail.objectType)
                intent.putExtra("addressType", EnLocationType.DESTINATION.value)
                resultForAddressSearch.launch(intent)

                AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_SEARCH_DESTINATION)
            }

            bGetDirection.setOnClickListener {
                validateInput()
            }

            // Runs after the chip listener is attached, so checking a chip in populateDetails also
            // passes through that listener.
            populateDetails()
        }

    }

    private fun populateDetails() {
        with(binding) {
            // Normalises travelMode to one of four keys: an unrecognised or empty value checks
            // chipBike and stores EnTravelMode.BIKE.key, so the route request always sends a known
            // mode.
            when (visitDetail.travelMode) {
                EnTravelMode.BIKE.key -> {
                    chipBike.isChecked = true
                    visitDetail.travelMode = EnTravelMode.BIKE.key
                }

                EnTravelMode.CAR.key -> {
                    chipCar.isChecked = true
                    visitDetail.travelMode = EnTravelMode.CAR.key

                }

                EnTravelMode.WALK.key -> {
                    chipWalk.isChecked = true
                    visitDetail.travelMode = EnTravelMode.WALK.key

                }

                EnTravelMode.BUS.key -> {
                    chipBus.isChecked = true
                    visitDetail.travelMode = EnTravelMode.BUS.key

                }

                else -> {
                    chipBike.isChecked = true
                    visitDetail.travelMode = EnTravelMode.BIKE.key
                }
            }

            // The origin text is filled only when actualOrigin has a valid street; in that case a
            // user-picked origin is shown instead whenever originChange is set.
            if (visitDetail.actualOrigin.isValidStreet()) {
                tvOriginAddress.text =
                    if (visitDetail.originChange) visitDetail.origin.getAddressString()
                    else visitDetail.actualOrigin.getAddressString()
            }
            if (visitDetail.destination.isValidStreet()) tvDestinationAddress.text = visitDetail.destination.getAddressString()
        }
    }

    private fun validateInput() {
        // Origin is checked first, then destination, and the method stops at the first failure, so
        // the route request starts only when both pass.
        if (!visitDetail.actualOrigin.isPartiallyValid())
        {
            DialogHelper(requireContext()).addTitle("Hi There!")
                .addMessage("Visit cannot be continued. Please ensure that all location permissions are obtained.")
                .addPositiveButton("Okay")
                .addClickListener { which ->
                    if (which.isPositiveButtonClicked()) {


                    }
                }
                .show()
            return
        }

        if (!visitDetail.destination.isPartiallyValid()) {
            DialogHelper(requireContext()).addTitle("Hi There!")
                .addMessage("Please select destination address")
                .addPositiveButton("Okay")
                .addClickListener { which ->
                    if (which.isPositiveButtonClicked()) {


                    }
                }
                .show()
            return
        }

        // The analytics event is logged when the request starts, whatever its outcome.
        getDurationAndDistance()
        AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_GET_ROUTE)

    }

    private fun setActualOrigin() {
        // The views are updated only when a location comes back; a null location leaves them
        // unchanged.
        checkLocation { success ->
            if (success)
                LocationUtils.getLastLocation(requireContext()){
                    if(it != null){
                        visitDetail.actualOrigin = it
                        binding.tvOriginAddress.text = visitDetail.actualOrigin.getAddressString()
                        binding.progress1.gone()
                        binding.fabSearchOriginAddress.show()
                    }
                }

        }
    }

    /**
     * If permission is already held, this reports true at once. Otherwise it shows the info pop-up
     * and then asks for permission. Declining either step shows a toast and pops this screen off
     * the back stack without calling onCompletion, so onCompletion only ever receives true.
     */
    private fun checkLocation(onCompletion: (Boolean) -> Unit) {
        if (!LocationUtils.hasLocationPermission(requireContext())) {
            locationInfoPopUp { reason ->
                if (reason) {
                    LocationUtils.askLocationPermission(requireActivity()) { granted ->
                        if (!granted) {
                            this.activity?.toast("Location permission is required to log Visits!")
                            findNavController().popBackStack()
                        } else onCompletion.invoke(true)
                    }
                } else {
                    this.activity?.toast("Location permission is required to log Visits!")
                    findNavController().popBackStack()
                }
            }
            return
        }
        onCompletion.invoke(true)

    }

    private fun getDurationAndDistance() {
        // The button is hidden and the loader shown while the request runs; both are restored at
        // the start of the callback.
        binding.bGetDirection.gone()
        binding.loader.show()
        val requestMap = HashMap<String, Any>()
        // The origin sent follows originChange: actualOrigin, unless the user searched for a new
        // origin.
        if(!visitDetail.originChange) {
            requestMap["originLatitude"] = visitDetail.actualOrigin.latitude
            requestMap["originLongitude"] = visitDetail.actualOrigin.longitude
        } else {
            requestMap["originLatitude"] = visitDetail.origin.latitude
            requestMap["originLongitude"] = visitDetail.origin.longitude
        }
        requestMap["destinationLatitude"] = visitDetail.destination.latitude
        requestMap["destinationLongitude"] = visitDetail.destination.longitude
        requestMap["travelMode"] = visitDetail.travelMode

        val apiInterface =
            ApiService.createV2().getDirections(
                PrefManager.userSourceId,
                PrefManager.sessionPasscode,
                requestMap
            )
        // The callback can arrive after the view is destroyed; returning when _binding is null
        // avoids touching views that no longer exist.
        NetworkingUtils.commonApiHelper(
            null,
            apiInterface,
            onCompletion = { success, response ->
                if (_binding == null) return@commonApiHelper
                binding.bGetDirection.show()
                binding.loader.hide()
                if (success && response != null) {
                    // The response must contain a locationDirections object, and its distance and
                    // duration are forced non-null below.
                    val locationDirectionObject =
                        response.getJSONObject("locationDirections")
                    val randomObject = Gson().fromJson(
                        locationDirectionObject.toString(),
                        LocationDirections::class.java
                    )
                    visitDetail.locationDirections = randomObject
                    visitDetail.estimatedDistance = randomObject.distance!!
                    visitDetail.estimatedDuration = randomObject.duration!!
                    // Navigation errors are caught and only printed, leaving the user on this
                    // screen with the button showing again.
                    try {
                        val directions =
                            NewVisitDestinationSelectionFragmentDirections.actionNewVisitDestinationSelectionFragmentToMapViewFragment(
                                visitDetail
                            )
                        findNavController().navigate(directions)
                    } catch (e: Exception) {
                        println("====")
                    }

                } else {
                    // The failure dialog cannot be dismissed by tapping outside. Retry rebuilds
                    // the request map from the current visitDetail and sends it again, and Cancel
                    // leaves this screen.
                    DialogHelper(requireContext()).addTitle("Failure")
                        .addMessage(
                            response?.getMessage() ?: DEFAULT_ERROR_MESSAGE
                        )
                        .setCancelable(false)
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener { which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                getDurationAndDistance()
                            } else {
                                this.goBack()
                            }
                        }
                        .show()
                }
            })

    }


    companion object {
        /**
         * onViewCreated reads navArgs, so a fragment created here needs its arguments set before
         * its view is created.
         */
        fun newInstance() = NewVisitDestinationSelectionFragment()

    }
}
