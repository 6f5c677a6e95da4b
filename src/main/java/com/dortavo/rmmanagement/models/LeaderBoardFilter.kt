/*
 * Parcelable leaderboard filter whose four fields can be written out as a JSON object, and which
 * reports whether any narrowing is in effect.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import org.json.JSONObject

@Parcelize
data class LeaderBoardFilter(var region: String = "NA",
                            var time: String = "NA",
                            var contestName: String = "NA",
                             var year: String = "NA") : Parcelable {

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("region", region)
        json.put("time", time)
        json.put("contestName", contestName)
        json.put("year", year)
        return json
    }

    /**
     * Treats "All" and "NA" as unset. year is never checked, so changing only year while the other
     * fields stay "All" still returns false.
     */
    fun isFilterApplied(): Boolean {
        return (time != "All" && time != "NA") || (region != "All" && region != "NA") || (contestName != "All" && contestName != "NA")
    }

}
