/*
 * Lists travel modes, each with a key, a display label and an icon drawable resource id.
 */
package com.dortavo.rmmanagement.modules.visits

import androidx.annotation.DrawableRes
import com.dortavo.rmmanagement.R

enum class EnTravelMode(val key:String, val value: String, @DrawableRes val icon: Int) {
    BUS("BUS", "Bus", R.drawable.ic_visit_bus),
    CAR("CAR", "Car", R.drawable.ic_visit_car),
    WALK("WALK", "Walk", R.drawable.ic_visit_walk),
    BIKE("BIKE", "Bike", R.drawable.ic_visit_bike);

    companion object {
        /**
         * Exact key match over all modes; returns null when nothing matches.
         */
        fun get(key: String): EnTravelMode? {
            for (mode in values()) {
                if (mode.key == key)
                    return mode
            }
            return null
        }
    }
}
