package com.dortavo.rmmanagement

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's geocoder in the tests that stamp or look up a place: every point is on Karve Road, Pune (Robolectric's finds nothing). */
@Implements(Geocoder::class)
class DeviceGeocoder {
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.ENGLISH).apply {
            setAddressLine(0, "12 Karve Road")
            featureName = "Kothrud"
            locality = "Pune"
            adminArea = "Maharashtra"
            postalCode = "411038"
            this.latitude = latitude
            this.longitude = longitude
        })
}
