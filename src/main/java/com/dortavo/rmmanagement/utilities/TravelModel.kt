/*
 * Travel modes that pair an API value with a display label; get matches the value exactly and
 * returns null when nothing matches.
 */
package com.dortavo.rmmanagement.utilities

enum class TravelModel(val value: String, val displayName: String) {
    DRIVING("DRIVING", "Car"),
    TWO_WHEELER("TWO_WHEELER", "Bike"),
    BICYCLING("BICYCLING", "Cycling"),
    TRANSIT("TRANSIT", "Public Transport"),
    WALKING("WALKING", "Walk");

    companion object {
        fun get(value: String): TravelModel? {
            for (model in TravelModel.values()) {
                if (model.value == value) {
                    return model
                }
            }
            return null
        }
    }
}
