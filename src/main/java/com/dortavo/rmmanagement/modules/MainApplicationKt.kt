@file:JvmName("MainApplicationKt")

package com.dortavo.rmmanagement.modules

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Global attributes that give access to the application instance and the analytics logger
 * without the caller having to check whether they exist.
 */

const val isAnalyticsEnabled = true
const val isInProduction = true

/**
 * Reads instance once, on first use, then caches it; first use before MainApplication.onCreate
 * throws.
 */
val appInstance: MainApplication by lazy {
	MainApplication.instance
}

val firebaseLogger: FirebaseAnalytics by lazy {
	MainApplication.firebaseAnalytics
}
