/*
 * Describes each dashboard tile type with a string key, a display label, a background and icon
 * color resource and an icon drawable. The companion lookup turns a stored key back into an entry.
 * Several entries share the same color pair: for example, OPPORTUNITY, ZONE and MY_VIEW all use
 * colorOrangeLight with colorOrange. So colors alone do not identify a tile.
 */
package com.dortavo.rmmanagement.modules.visits

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dortavo.rmmanagement.R

/**
 * backgroundColor, iconColor and icon hold resource ids, not resolved colors or drawables, so
 * callers must resolve them through a Context.
 */
enum class EnDashlet(
        val value: String,
        val displayName: String,
        @ColorRes val backgroundColor: Int,
        @ColorRes val iconColor: Int,
        @DrawableRes val icon: Int,

        ) {

    ALL("ALL", "All", R.color.color4, R.color.white, R.drawable.ic_visits),
    CONNECTOR(
            "CONNECTOR",
            "Connector",
            R.color.connector_visit_card,
            R.color.color4,
            R.drawable.ic_connector_home
    ),
    COLLECTION(
            "COLLECTION",
            "Collection",
            R.color.collection_visit_card,
            R.color.color3,
            R.drawable.ic_collection_colored
    ),
    LEAD("LEAD", "Lead", R.color.lead_visit_card, R.color.colorDeepOrange200, R.drawable.ic_leads),
    OPPORTUNITY(
            "OPPORTUNITY",
            "Opportunity",
            R.color.colorOrangeLight,
            R.color.colorOrange,
            R.drawable.ic_opportunity_colored
    ),
    BRANCH_VISIT(
            "BRANCH_VISIT",
            "Branch Visit",
            R.color.builder_visit_card,
            R.color.color5,
            R.drawable.visit_branch_location
    ),
    ZONE("ZONE", "Zone", R.color.colorOrangeLight, R.color.colorOrange, R.drawable.ic_globe),
    REGION(
            "REGION",
            "Region",
            R.color.connector_visit_card,
            R.color.color4,
            R.drawable.ic_region
    ),
    CLUSTER(
            "CLUSTER",
            "Cluster",
            R.color.lead_visit_card,
            R.color.colorDeepOrange200,
            R.drawable.ic_cluster
    ),
    BRANCH(
            "BRANCH",
            "Branch",
            R.color.builder_visit_card,
            R.color.color5,
            R.drawable.ic_property_black
    ),
    BUILDER(
            "BUILDER",
            "Builder",
            R.color.collection_visit_card,
            R.color.color3,
            R.drawable.ic_builder
    ),
    USER("USER", "User", R.color.connector_visit_card, R.color.color4, R.drawable.ic_users),
    MY_VIEW(
            "MY_VIEW",
            "My View",
            R.color.colorOrangeLight,
            R.color.colorOrange,
            R.drawable.ic_visit_my_view
    );

    companion object {
        /**
         * Compares against value with exact, case-sensitive equality, so "ALL" finds ALL but "all"
         * returns null. Unknown keys return null instead of throwing as valueOf would.
         */
        fun get(value: String): EnDashlet? {
            for (dashlet in values()) {
                if (dashlet.value == value)
                    return dashlet
            }
            return null
        }
    }
}
