/*
 * Catalogue of app destinations, each with a key string, label, description, icon resource and
 * enabled flag; get maps a key string back to its entry.
 */
package com.dortavo.rmmanagement.utilities

import com.dortavo.rmmanagement.R

/**
 * Each key here is distinct; a duplicate would make get return only the earlier entry in
 * declaration order. isEnabled is true for every entry listed.
 */
enum class AppScreens(val key: String, val displayString: String, val screenDescription: String, val icon: Int, val isEnabled: Boolean) {
    /**
     * Although its description calls it the default home, get does not return DEFAULT for an
     * unknown key; it returns null and the caller must choose a fallback.
     */
    DEFAULT("default", "Default", "Simply open the App and send user to Default home screen (Dashboard).", R.drawable.ic_notification, true),
    BIRTHDAY("birthday_wish", "Birthday", "Birthday wish notification", R.drawable.ic_birthday, true),
    OPPORTUNITIES("my_opportunities", "My Opportunities", "Opens the opportunities screen", R.drawable.ic_opportunity_colored, true),
    TASK_LIST("my_tasks", "My Tasks", "Opens the tasks screen", R.drawable.tab_ic_tasks, true),
    LEADERBOARD("leaderboard", "Leaderboard", "Opens the Leaderboard screen", R.drawable.tab_ic_leaderboard, true),
    PROFILE("profile", "Profile", "Opens the Profile screen", R.drawable.tab_ic_profile, true),
    CONNECTOR("my_connectors", "My Connectors", "Opens the Connectors screen", R.drawable.ic_connector_home, true),
    COLLECTION("my_collections", "My Collections", "Opens the Collections screen", R.drawable.ic_collection_colored, true),
    LEADS("my_leads", "My Leads", "Opens the lead list screen", R.drawable.ic_my_leads_black_empty, true),
    ACCEPT_PAYMENTS("accept_payments", "Accept Payments", "Opens the accept payment screen", R.drawable.ic_cashless_payment, true),
    PAYMENTS("my_payments", "My Payments", "Opens the payment list screen", R.drawable.ic_receipt2, true),
    /**
     * VISITS uses key visit_dashboard, which equals an AnalyticsEvent value, but the two enums are
     * not linked in code; changing one leaves the other as is.
     */
    VISITS("visit_dashboard", "Visits", "Open visit dashboard", R.drawable.ic_visits, true),
    VISIT_CREATION("visit_creation", "Create Visit", "Open screen to create a new visit", R.drawable.ic_add_visit, true),
    APP_UPDATE("app_update", "New Feature is waiting", "This will open app store for updating the app", R.drawable.ic_app_update, true)

    ;

    companion object {

        /**
         * Linear scan over values(), so the match is exact and case-sensitive: get("Profile")
         * returns null while get("profile") returns PROFILE.
         */
        fun get(key: String): AppScreens? {
            for (item in AppScreens.values()) {
                if (item.key == key) return item
            }
            return null
        }
    }
}
