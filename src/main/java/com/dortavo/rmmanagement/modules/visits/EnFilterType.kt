/*
 * Pairs each filter category's key with the label shown for it.
 */
package com.dortavo.rmmanagement.modules.visits

enum class EnFilterType(val key: String, val value: String) {
    VISIT_TYPE("VISIT_TYPE", "Visit Type"),
    ZONE("ZONE", "Zone"),
    REGION("REGION", "Region"),
    CLUSTER("CLUSTER", "Cluster"),
    BRANCH("BRANCH", "Branch"),
    USER("USER", "User");
}
