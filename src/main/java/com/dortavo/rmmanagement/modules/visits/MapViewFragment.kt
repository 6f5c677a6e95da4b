/*
 * Shows a visit's route on a map inside a bottom sheet that opens fully expanded. The visit comes
 * in through navigation arguments and supplies the start point, the end point, the encoded route
 * and the route figures. onMapReady fills the distance, duration and summary labels, starts an
 * animated drawing of the decoded route, adds start and end markers and fits the camera to both
 * points. The animation's end sets routeDrawn and the map-loaded callback sets mapLoaded;
 * whichever is set second takes a snapshot of the map and stores it on the visit. The navigate
 * button passes that same visit object on to the next screen.
 */
package com.dortavo.rmmanagement.modules.visits

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.maps.android.PolyUtil
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentMapViewListDialogBinding
import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.metresToKm
import java.io.IOException

class MapViewFragment : BottomSheetDialogFragment(), OnMapReadyCallback {
    private var _binding: FragmentMapViewListDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private val args: MapViewFragmentArgs by navArgs()
    /**
     * Holds an empty placeholder until onViewCreated replaces it with the navigation argument.
     * onMapReady and the navigate button both read the replacement.
     */
    private var visitDetail = VisitDetail()
    /**
     * Set in onMapReady. drawRoutePolyline and captureMapScreenshot are reached only from there,
     * so they never see it uninitialised.
     */
    lateinit var googleMap: GoogleMap
    /**
     * Holds whatever the most recent animation step returned from addPolyline.
     */
    var routePolyline: Polyline? = null
    private var routeDrawn = false
    private var mapLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentMapViewListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This assignment must come before getMapAsync, because onMapReady reads the visit's
        // coordinates and route data.
        visitDetail = args.visitDetail

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as? BottomSheetDialog)?.setCancelable(false)

        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        initializeViews()
    }

    private fun initializeViews() {
        binding.cvCancel.setOnClickListener {
            dismiss()
        }

        // Forwards visitDetail, which carries routeImage if the snapshot has already finished by
        // the time of the tap.
        binding.fbNavigate.setOnClickListener {
            findNavController().navigate(
                MapViewFragmentDirections.actionMapViewFragmentToVisitDetailCompleteViewFragment(
                    visitDetail, false
                )
            )
            AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_GET_ROUTE_CONTINUE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding on to the destroyed view
        // hierarchy.
        _binding = null
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        // Start and end locations
        val startLatLng = if(visitDetail.originChange){
            LatLng(visitDetail.origin.latitude, visitDetail.origin.longitude)
        } else {
            LatLng(visitDetail.actualOrigin.latitude, visitDetail.actualOrigin.longitude)
        }
        val endLatLng = LatLng(visitDetail.destination.latitude, visitDetail.destination.longitude)

        // If route data is available, draw polyline
        val encodedPolyline = visitDetail.locationDirections.overviewPolyline
        if (!encodedPolyline.isNullOrBlank()) {
            // The distance is converted with metresToKm and shown with a "km" suffix.
            val distanceKm = visitDetail.locationDirections.distance?.metresToKm()
            binding.tvDistance.text = "$distanceKm km"
            binding.tvDuration.text = visitDetail.locationDirections.duration?.let { calculateDurationFromValue(it) }
            // The "via" summary line is set only when isValid accepts the summary; otherwise the
            // layout's own text stays.
            if(visitDetail.locationDirections.summary.isValid()){
                binding.tvSummary.text = StringBuilder("via ${visitDetail.locationDirections.summary}")
            }

            // Draw the route polyline
            drawRoutePolyline(encodedPolyline)

            // Add start and end markers
            addStartAndEndMarkers(startLatLng, endLatLng)

            // Set a callback for when the map is fully loaded and drawn
            googleMap.setOnMapLoadedCallback {
                binding.progressBar.hide()
                binding.fbNavigate.show()
                // The snapshot is taken only once the map reports it is loaded and the route is
                // fully drawn, so the tiles and the whole route are present in the image.
                mapLoaded = true
                if (routeDrawn) captureMapScreenshot()
            }
        } else {
            // With no route, no markers are added and no loaded callback is set. The progress bar
            // then stays visible, the navigate button is never shown and no snapshot is taken.
            Log.e("MapViewFragment", "Empty or null encoded polyline.")
        }

        // Map UI settings
        googleMap.uiSettings.apply {
            isZoomControlsEnabled = true
            isCompassEnabled = true
            isMyLocationButtonEnabled = true
            isScrollGesturesEnabled = true
            isZoomGesturesEnabled = true
        }

        // Center the camera to fit start and end markers
        val bounds = LatLngBounds.Builder()
            .include(startLatLng)
            .include(endLatLng)
            .build()
        // The padding is in pixels and keeps the start and end markers away from the map edges.
        val padding = 200
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }

    private fun calculateDurationFromValue(estimateDuration: Int): String {
        // Integer division drops the leftover seconds, so 119 becomes 1.
        val duration = estimateDuration / 60
        // Worked example: 3600 gives "60 min", and 5430 gives 90 minutes, shown as "01 h: 30 m".
        // Both parts are padded to two digits.
        return if (estimateDuration <= 3600) {
            // Up to an hour, convert to minute
            "${duration.toString()} min"
        } else {
            // More than an hour, convert to hour and minute
            val hour = duration / 60
            val minutes = duration % 60
            "${hour.toString().padStart(2, '0')} h: ${minutes.toString().padStart(2, '0')} m"
        }
    }

    private fun addStartAndEndMarkers(startLatLng: LatLng, endLatLng: LatLng) {
        val context = requireContext()
        val startBitmap = drawableToBitmap(context,R.drawable.ic_start_location)
        val endBitmap = drawableToBitmap(context,R.drawable.ic_end_location)

        // The dimension named testing sets both the width and the height, so both markers come out
        // square.
        val markerWidth = resources.getDimensionPixelSize(R.dimen.testing)
        val markerHeight = markerWidth

        val scaledStartBitmap = startBitmap?.let {
            Bitmap.createScaledBitmap(it, markerWidth, markerHeight, false)
        }
        val scaledEndBitmap = endBitmap?.let {
            Bitmap.createScaledBitmap(it, markerWidth, markerHeight, false)
        }

        val startMarkerOptions = MarkerOptions()
            .position(startLatLng)
            .title("Start")
            .icon(BitmapDescriptorFactory.fromBitmap(scaledStartBitmap))

        val endMarkerOptions = MarkerOptions()
            .position(endLatLng)
            .title("End")
            .icon(BitmapDescriptorFactory.fromBitmap(scaledEndBitmap))

        // Add markers to the map
        googleMap.addMarker(startMarkerOptions)
        googleMap.addMarker(endMarkerOptions)
    }

    private fun drawableToBitmap(context: Context, drawableResId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableResId) ?: return null
        // The bitmap matches the drawable's intrinsic size. addStartAndEndMarkers then scales it
        // to the marker dimension.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun drawRoutePolyline(encodedPolyline: String?) {
        if (encodedPolyline != null) {
            try {
                // Step 1: Decode the encoded polyline
                val decodedPolylineLatLng: List<LatLng> = PolyUtil.decode(encodedPolyline)

                // Step 2: Create a PolylineOptions for the polyline
                val polylineOptions = PolylineOptions()
                    .color(ContextCompat.getColor(requireContext(), R.color.blue))
                    .width(6f)

                // Step 3: Animate the polyline drawing
                var index = 0
                // With 2 ms between points, a route of 500 points takes at least one second to
                // draw, and longer if the main thread is busy.
                val delay = 2L // Delay in milliseconds between drawing each point

                // The Handler runs on the main looper, so each step calls the map on the UI
                // thread.
                val handler = Handler(Looper.getMainLooper())
                val runnable = object : Runnable {
                    override fun run() {
                        if (index < decodedPolylineLatLng.size) {
                            // polylineOptions keeps all the points added so far. On the third
                            // step, for example, a polyline with three points is added.
                            polylineOptions.add(decodedPolylineLatLng[index]) // Add one point at a time
                            routePolyline = googleMap.addPolyline(polylineOptions) // Update the polyline
                            index++
                            handler.postDelayed(this, delay) // Schedule the next point
                        } else {
                            // This is reached only after the last point has been added. A route
                            // that decodes to no points arrives here on the first run.
                            routeDrawn = true
                            if (mapLoaded) captureMapScreenshot()
                        }
                    }
                }

                // Start the animation
                handler.postDelayed(runnable, 1L)

            } catch (e: Exception) {
                // Only errors thrown while decoding or setting up the options are caught here. The
                // steps posted to the handler run later, outside this try.
                e.printStackTrace() // Handle any exceptions during decoding or polyline creation
                Log.e("MapViewFragment", "Error decoding polyline: ${e.message}") // Log the error
            }
        } else {
            Log.e("MapViewFragment", "Encoded polyline is null or empty.")
        }
    }

    /**
     * The snapshot callback runs asynchronously. Storing the bitmap on visitDetail.routeImage is
     * what lets the navigate action carry the route image onward.
     */
    private fun captureMapScreenshot() {
        // Capture the map as a Bitmap
        googleMap.snapshot { bitmap ->
            if (bitmap != null) {
                try {
                    visitDetail.routeImage = bitmap
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.e("MapViewFragment", "Error capturing screenshot: ${e.message}")
                }
            } else {
                Log.e("MapViewFragment", "Error capturing map snapshot.")
            }
        }
    }

}
