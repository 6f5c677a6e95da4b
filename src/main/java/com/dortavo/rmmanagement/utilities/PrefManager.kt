/*
 * Wraps the app's default SharedPreferences in typed properties: reads fall back to a default,
 * mostly "NA", when a key is absent, and writes are saved with apply. All properties share one
 * store, including those in the nested ContactInfo and VisitAdvanceFilter objects. So two
 * properties with the same key read and write the same value, as PrefManager.mobileNumber and
 * ContactInfo.mobileNumber do. clearPrefs wipes every key, while VisitAdvanceFilter.clear removes
 * only the filter keys and then resets VisitHelper's selection.
 */
package com.dortavo.rmmanagement.utilities

import android.annotation.SuppressLint
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.visits.VisitHelper

/**
 * Silences the lint check for uncommitted editors; every edit chain in this object ends with
 * apply().
 */
@SuppressLint("CommitPrefEdits")
object PrefManager {
    /**
     * Resolved once, from appInstance, on first access to PrefManager; the nested objects read and
     * write through this same instance.
     */
    private val sharedPreference: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(appInstance)

    /**
     * Returns -1 when the key has never been written.
     */
    var userSourceId: Int
        get() = sharedPreference.getInt("userSourceId", -1)
        set(value) = sharedPreference.edit().putInt("userSourceId", value).apply()

    /**
     * The elvis covers getString's nullable return type, so callers always get a non-null string,
     * "NA" when unset.
     */
    var userSfId: String
        get() = sharedPreference.getString("userSfId", "NA") ?: "NA"
        set(value) = sharedPreference.edit().putString("userSfId", value).apply()

    var userName: String
        get() = sharedPreference.getString("userName", "NA") ?: "NA"
        set(value) = sharedPreference.edit().putString("userName", value).apply()

    /**
     * Stored under the key "Role", not the property name.
     */
    var userRole: String
        get() = sharedPreference.getString("Role", "NA") ?: "NA"
        set(value) = sharedPreference.edit().putString("Role", value).apply()

    /**
     * Stored under the key "pictureURL".
     */
    var userImageUrl: String
        get() = sharedPreference.getString("pictureURL", "NA") ?: "NA"
        set(value) = sharedPreference.edit().putString("pictureURL", value).apply()

    var userEmailId: String
        get() = sharedPreference.getString("userEmailId", "NA") ?: "NA"
        set(value) = sharedPreference.edit().putString("userEmailId", value).apply()

    var sessionPasscode: String
        get() = sharedPreference.getString("sessionPasscode", "NA") ?: "NA"
        set(value) = sharedPreference.edit().putString("sessionPasscode", value).apply()

    var shouldRefreshDashboard: Boolean
        get() = sharedPreference.getBoolean("shouldRefreshDashboard", false)
        set(value) = sharedPreference.edit().putBoolean("shouldRefreshDashboard", value).apply()

    var crmAccountNumber: String
        get() = sharedPreference.getString("crmAccountNumber", "NA") ?: "NA"
        set(value) = sharedPreference.edit().putString("crmAccountNumber", value).apply()

    var loanAccountNumber: String
        get() = sharedPreference.getString("loanAccountNumber", "NA") ?: "NA"
        set(value) = sharedPreference.edit().putString("loanAccountNumber", value).apply()

    var mobileNumber: String
        get() = sharedPreference.getString("mobileNumber", "NA") ?: "NA"
        set(value) = sharedPreference.edit().putString("mobileNumber", value).apply()

    var primaryMobileNumber: String
        get() = sharedPreference.getString("primaryMobileNumber", "NA") ?: "NA"
        set(value) = sharedPreference.edit().putString("primaryMobileNumber", value).apply()

    /**
     * Defaults to "+91" rather than "NA", so comparing with "NA" cannot tell whether a value was
     * ever saved.
     */
    var primaryCountryCode: String
        get() = sharedPreference.getString("primaryCountryCode", "+91") ?: "+91"
        set(value) = sharedPreference.edit().putString("primaryCountryCode", value).apply()

    var fcmRegistrationId: String
        get() = sharedPreference.getString("fcmRegistrationId", "NA") ?: "NA"
        set(value) = sharedPreference.edit().putString("fcmRegistrationId", value).apply()

    var hasContactBeenFetchedAtLeastOnce: Boolean
        get() = sharedPreference.getBoolean("hasContactBeenFetchedAtLeastOnce", false)
        set(value) =
            sharedPreference.edit().putBoolean("hasContactBeenFetchedAtLeastOnce", value).apply()

    /**
     * Kept as a plain string; its date-time format is whatever the caller writes.
     */
    var lastAppsDataFetchedDateTime: String
        get() = sharedPreference.getString("lastAppsDataFetchedDateTime", "NA") ?: "NA"
        set(value) = sharedPreference.edit().putString("lastAppsDataFetchedDateTime", value).apply()

    /**
     * Defaults to 0 and changes only by assignment, so any counting happens in the caller as a
     * read followed by a write.
     */
    var loginCount: Int
        get() = sharedPreference.getInt("loginCount", 0)
        set(value) = sharedPreference.edit().putInt("loginCount", value).apply()

    var shouldRefreshSitePhotoList: Boolean
        get() = sharedPreference.getBoolean("shouldRefreshSitePhotoList", false)
        set(value) = sharedPreference.edit().putBoolean("shouldRefreshSitePhotoList", value).apply()

    var shouldRefreshMyPayments: Boolean
        get() = sharedPreference.getBoolean("shouldRefreshMyPayments", false)
        set(value) = sharedPreference.edit().putBoolean("shouldRefreshMyPayments", value).apply()

    var selectedHomeTabPosition: Int
        get() = sharedPreference.getInt("selectedHomeTabPosition", 0)
        set(value) = sharedPreference.edit().putInt("selectedHomeTabPosition", value).apply()

    /**
     * Defaults to true, unlike the other refresh flags, so the first read after install or
     * clearPrefs asks for a refresh.
     */
    var shouldRefreshVisitList: Boolean
        get() = sharedPreference.getBoolean("shouldRefreshVisitList", true)
        set(value) = sharedPreference.edit().putBoolean("shouldRefreshVisitList", value).apply()

    /**
     * Key is "shouldRefreshVisitBoard", which differs from the property name; also defaults to
     * true.
     */
    var shouldRefreshVisitDashboard: Boolean
        get() = sharedPreference.getBoolean("shouldRefreshVisitBoard", true)
        set(value) = sharedPreference.edit().putBoolean("shouldRefreshVisitBoard", value).apply()

    var isAddressPopUpViewed: Boolean
        get() = sharedPreference.getBoolean("isAddressPopUpViewed", false)
        set(value) = sharedPreference.edit().putBoolean("isAddressPopUpViewed", value).apply()

    var xSellProductId: String
        get() = sharedPreference.getString("xSellProductId", "NA") ?: "NA"
        set(value) = sharedPreference.edit().putString("xSellProductId", value).apply()

    /**
     * Removes every key in the default preferences file, not only those named here, so all
     * getters, nested ones included, return their defaults afterwards. VisitHelper's selection is
     * left as it was.
     */
    fun clearPrefs() {
        sharedPreference.edit().clear().apply()
    }

    /**
     * Uses the same store as the outer object; mobileNumber here shares the "mobileNumber" key
     * with PrefManager.mobileNumber, so writing either changes both.
     */
    object ContactInfo {
        var mobileNumber: String
            get() = sharedPreference.getString("mobileNumber", "NA") ?: "NA"
            set(value) = sharedPreference.edit().putString("mobileNumber", value).apply()

        /**
         * Separate key from primaryCountryCode and defaults to "NA", not "+91".
         */
        var countryCode: String
            get() = sharedPreference.getString("countryCode", "NA") ?: "NA"
            set(value) = sharedPreference.edit().putString("countryCode", value).apply()

        var countryName: String
            get() = sharedPreference.getString("countryName", "NA") ?: "NA"
            set(value) = sharedPreference.edit().putString("countryName", value).apply()

        var address: String
            get() = sharedPreference.getString("address", "NA") ?: "NA"
            set(value) = sharedPreference.edit().putString("address", value).apply()

        var pinCode: String
            get() = sharedPreference.getString("pinCode", "NA") ?: "NA"
            set(value) = sharedPreference.edit().putString("pinCode", value).apply()
    }

    /**
     * Seven string settings for the visit filter, each "NA" when unset.
     */
    object VisitAdvanceFilter {

        var visitDateSelectionType: String
            get() = sharedPreference.getString("visitDateSelectionType", "NA") ?: "NA"
            set(value) = sharedPreference.edit().putString("visitDateSelectionType", value).apply()

        /**
         * Keys "fromDate", "endDate" and "status" are generic names in the shared store, so any
         * other property must avoid them.
         */
        var visitStartDate: String
            get() = sharedPreference.getString("fromDate", "NA") ?: "NA"
            set(value) = sharedPreference.edit().putString("fromDate", value).apply()

        var visitEndDate: String
            get() = sharedPreference.getString("endDate", "NA") ?: "NA"
            set(value) = sharedPreference.edit().putString("endDate", value).apply()

        var visitStatus: String
            get() = sharedPreference.getString("status", "NA") ?: "NA"
            set(value) = sharedPreference.edit().putString("status", value).apply()

        var visitType: String
            get() = sharedPreference.getString("visitType", "NA") ?: "NA"
            set(value) = sharedPreference.edit().putString("visitType", value).apply()

        var idsType: String
            get() = sharedPreference.getString("idsType", "NA") ?: "NA"
            set(value) = sharedPreference.edit().putString("idsType", value).apply()

        var selectedIds: String
            get() = sharedPreference.getString("selectedIds", "NA") ?: "NA"
            set(value) = sharedPreference.edit().putString("selectedIds", value).apply()

        /**
         * Short-circuit OR over all seven values: it stops at the first one for which isValid() is
         * true and re-reads the store on every access.
         */
        val isNotEmpty: Boolean
            get() {
                return visitDateSelectionType.isValid() ||
                        visitStartDate.isValid() ||
                        visitEndDate.isValid() ||
                        visitStatus.isValid() ||
                        visitType.isValid() ||
                        idsType.isValid() ||
                        selectedIds.isValid()
            }

        /**
         * Removes the seven filter keys in one editor so they vanish together and other
         * preferences stay intact; each key string must match its getter's key or that value will
         * survive.
         */
        fun clear() {
            sharedPreference.edit().apply {
                remove("visitDateSelectionType")
                remove("fromDate")
                remove("endDate")
                remove("status")
                remove("visitType")
                remove("idsType")
                remove("selectedIds")
                // Inside the apply scope the receiver is the Editor, so this call is
                // Editor.apply(), which saves the removals.
                apply()
            }
            // Runs after the removals are applied, so the stored filter and VisitHelper's
            // selection are both reset.
            VisitHelper.clearSelection()
        }
    }
}
