package com.dortavo.rmmanagement.modules.myproperty

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's geocoder for these tests: every point is on Baner Road, Pune (Robolectric's finds nothing). */
@Implements(Geocoder::class)
class PuneGeocoder {
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.ENGLISH).apply {
            setAddressLine(0, "Baner Road")
            featureName = "Green Meadows"
            locality = "Pune"
            adminArea = "Maharashtra"
            postalCode = "411045"
            this.latitude = latitude
            this.longitude = longitude
        })
}
