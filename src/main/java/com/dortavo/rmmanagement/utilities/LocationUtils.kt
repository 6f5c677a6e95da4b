/*
 * Wraps Android location services in one singleton: permission checks and a Dexter permission
 * prompt, GPS and network provider checks, a link to location settings, last-known and one-shot
 * fused-location fetches, and reverse geocoding into a UserAddress. getLocation and getAddress
 * publish into LiveData fields held by the object, so every caller shares the same instances and
 * sees the latest value written by any call. Without location permission, both fetch methods
 * return without a fix.
 */
package com.dortavo.rmmanagement.utilities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.dortavo.rmmanagement.models.UserAddress
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.util.Locale

object LocationUtils {

    const val TAG = "LocationUtils";
    /**
     * Replaced on every getLocation call; getLastLocation builds its own local client instead.
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null;
    /**
     * Shared by all getLocation calls, so observers keep getting values from later calls and may
     * see a stale fix when a call fails.
     */
    private val location = MutableLiveData<Location>();
    /**
     * Last address built by getAddress; written only when geocoding runs without throwing, and set
     * to null when no address is found.
     */
    private val userAddress = MutableLiveData<UserAddress?>();

    /**
     * Fetches the location of the device.
     * @return the location of the device.
     */
    fun getLocation(context: Context): LiveData<Location> {
        // Any exception from the client or the permission check is logged, and the shared LiveData
        // is still returned with whatever value it held before.
        try {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
            fusedLocationProviderClient?.let { client ->
                //check if permissions are granted
                if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Completes asynchronously, so the returned LiveData is usually empty or stale
                    // at return time; only the success path writes, so a failed task leaves the
                    // old value.
                    client.lastLocation.addOnSuccessListener { location.value = it }
                } else {
                    // Only fine location counts here, unlike getLastLocation, which also accepts
                    // coarse.
                    Log.e(TAG, "No location permission has been granted");
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error while fetching location: ${e.message}");
        }
        return location;
    }

    /**
     * Fetches the address of the device from the location.
     * @param location the location of the device.
     * @return the address of the device.
     */
    fun getAddress(context: Context, location: Location?): UserAddress? {
        // A null fix, which LocationResult.lastLocation can deliver, gives null without touching
        // the LiveData.
        if (location == null) {
            Log.e(TAG, "Location is null")
            return null;
        }
        var userAddress: UserAddress? = null;
        try {
            // Place names come back in English whatever the device locale; the call blocks the
            // calling thread until the lookup finishes, and only the first match is requested.
            val geocoder = Geocoder(context, Locale.ENGLISH);
            @Suppress("DEPRECATION") val addresses =
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
            if (!addresses.isNullOrEmpty()) {
                addresses[0]?.let { address ->
                    userAddress = UserAddress().apply {
                        // Joins the first address line with the feature name, e.g. line "12 Main
                        // St, Springfield" and feature "12" give "12 Main St, Springfield, 12".
                        street = "${address.getAddressLine(0)}, ${address.featureName}"
                        city = address.locality
                        state = address.adminArea
                        postalCode = address.postalCode
                    }
                }
            }
            // Coordinates come from the input fix, not from the geocoder, and are only set when an
            // address was found.
            userAddress?.latitude = location.latitude;
            userAddress?.longitude = location.longitude;
            // LiveData.setValue must run on the main thread; elsewhere it throws, the catch logs
            // it, and the address built above is still returned.
            this.userAddress.value = userAddress;
        } catch (e: Exception) {
            Log.e(TAG, "Error while fetching address: ${e.message}")
        }
        return userAddress;
    }

    /**
     * Requests a location update and passes the address of the first result to completion.
     */
    fun getLastLocation(context: Context, completion: (UserAddress?) -> Unit) {
        // High accuracy with a 5000 ms update interval; only the first delivered result is used.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000).build();
        val client = LocationServices.getFusedLocationProviderClient(context);
        val locationCallback = object : LocationCallback() {
            // Passes the newest fix to getAddress, so geocoding runs on the callback thread, then
            // unregisters, so completion fires once per request.
            override fun onLocationResult(locationResult: LocationResult) {
                val location = locationResult.lastLocation;
                completion.invoke(getAddress(context, location));
                client.removeLocationUpdates(this);
            }
        }
        // Either fine or coarse permission is enough; with neither, the method returns and
        // completion is never called.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return;
        }
        // A null looper delivers callbacks on the calling thread's Looper, so call this from a
        // thread that has one, such as the main thread.
        client.requestLocationUpdates(request, locationCallback, null);
    }

    /**
     * Checks if the user has location permission.
     * @return true if the user has location permission, false otherwise.
     */
    fun hasLocationPermission(context: Context): Boolean {
        // Checks fine location only, so a user with just coarse permission gets false here.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the user for location permission.
     * @param activity the activity from which the permission is requested.
     */
    fun askLocationPermission(activity: Activity?, onCompletion: ((Boolean) -> Unit)) {

        // Only fine location is requested, matching hasLocationPermission.
        val permissions = arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION);

        //Check for permissions
        Dexter.withActivity(activity).withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // Each check ends in exactly one onCompletion call: true when granted, and
                    // false after either the settings dialog or the toast.
                    if (report?.areAllPermissionsGranted() == true) {
                        Log.i(TAG, "Location permission granted.");
                        onCompletion.invoke(true);
                    } else {
                        // After a permanent denial the system prompt will not show again, so the
                        // user is sent to the settings dialog instead of getting a toast.
                        if (report?.isAnyPermissionPermanentlyDenied() == true) {
                            DeviceUtils.showSettingsDialog(activity);
                            onCompletion.invoke(false);
                        } else {
                            activity?.toast("Location permission has been denied!!");
                            onCompletion.invoke(false);
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Goes straight on to the system prompt without showing the user a rationale.
                    token?.continuePermissionRequest();
                }
            }).check();
    }

    /**
     * Checks if the location service is enabled.
     * @return true if the location service is enabled, false otherwise.
     */
    fun isLocationServiceEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager;
        // True if either the GPS or the network provider is on; other providers are ignored.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Opens the location source settings.
     */
    fun enableLocationService(context: Context) {
        // Only opens the settings screen and does not wait for or report the user's choice, so
        // call isLocationServiceEnabled again afterwards.
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
