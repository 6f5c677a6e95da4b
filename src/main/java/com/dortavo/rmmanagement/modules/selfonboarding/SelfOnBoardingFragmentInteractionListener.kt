/*
 * Lets onboarding fragments tell their host they have loaded or are moving to another screen.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import androidx.fragment.app.Fragment

interface SelfOnBoardingFragmentInteractionListener {
	fun fragmentDidLoad(fragment: Fragment)
	fun fragmentWillSwitch(sourceFragment: Fragment, destinationScreen: SelfOnBoardingMainActivity.Screen)
}
