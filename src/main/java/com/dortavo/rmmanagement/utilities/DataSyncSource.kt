/*
 * The record kinds a background sync can carry. BackgroundSync puts value under the "Source" key.
 */
package com.dortavo.rmmanagement.utilities

enum class DataSyncSource(val value: String) {
    TASK("Task"),
    LEAD("Lead"),
    CO_APPLICANT("CoApplicant"),
}
