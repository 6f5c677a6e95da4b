/*
 * Sets up process-wide services at startup: the Salesforce SDK, Firebase Analytics tagged with the
 * stored user, and the Places client. It then exposes the application and the analytics object
 * through companion fields.
 */
package com.dortavo.rmmanagement.modules

import android.app.Application

import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.utilities.PrefManager
import com.salesforce.androidsdk.app.SalesforceSDKManager

class MainApplication : Application() {

	override fun onCreate() {
		super.onCreate()

		// Must come before the Places call below, whose appInstance lazily reads this field.
		instance = this

		SalesforceSDKManager.initNative(applicationContext, MainActivity::class.java)
		SalesforceSDKManager.getInstance().registerUsedAppFeature(FEATURE_APP_USES_KOTLIN)

		firebaseAnalytics = FirebaseAnalytics.getInstance(this)

		// -1 means no stored id, so no user id is sent.
		if (PrefManager.userSourceId != -1) {
			firebaseAnalytics.setUserId(PrefManager.userSourceId.toString())
		}

		SalesforceSDKManager.getInstance().userAccountManager?.let {
			it.currentUser?.let { currentUser ->
				firebaseAnalytics.setUserProperty("user_emailId", currentUser.email)
				firebaseAnalytics.setUserProperty("user_name", currentUser.displayName)
			}
		}

		Places.initialize(appInstance, getString(R.string.google_maps_api_key))
	}

	companion object {
		private const val FEATURE_APP_USES_KOTLIN = "KT"
		lateinit var instance: MainApplication
		/**
		 * Only assigned in onCreate, so reading it earlier throws.
		 */
		lateinit var firebaseAnalytics: FirebaseAnalytics
	}

}
