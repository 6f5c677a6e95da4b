package com.dortavo.rmmanagement.utilities

/**
 * value is matched case-insensitively against the leader board filter's region; displayName is
 * what the filter card shows.
 */
enum class Region(val value: String, val displayName: String) {
    NORTH("north", "North"),
    SOUTH("south", "South"),
    EAST("east", "East"),
    WEST("west", "West"),
    CENTRAL("central", "Central")
}
