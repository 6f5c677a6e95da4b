/*
 * Shows the opening onboarding screen, whose Continue button moves the flow to the first
 * personal-detail screen. Navigation goes through the host, which must be a
 * SelfOnBoardingMainActivity. The host either re-shows a fragment already registered under
 * PERSONAL_DETAIL_ONE's tag or creates a new one. After that, the listener from newInstance is
 * told of the switch.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.databinding.FragmentSofirstBinding
import com.dortavo.rmmanagement.modules.selfonboarding.SelfOnBoardingMainActivity.Screen
import com.dortavo.rmmanagement.utilities.blockUserInteraction

class SOFirstFragment : Fragment() {
    private var _binding: FragmentSofirstBinding? = null
    private val binding get() = _binding!!

    private var fragmentInteractionListener: SelfOnBoardingFragmentInteractionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSofirstBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.blockUserInteraction()
        binding.buttonContinue.setOnClickListener {
            activity?.let {
                // The cast throws a ClassCastException if the fragment is hosted by any other
                // activity.
                val activity = it as SelfOnBoardingMainActivity
                // Reuse the existing screen if it was already created
                if (activity.doesFragmentExist(tag = Screen.PERSONAL_DETAIL_ONE.tag)) {
                    // If the tag is reported as existing but the lookup returns null, nothing is
                    // shown, yet the listener below is still notified.
                    activity.getFragmentByTag(tag = Screen.PERSONAL_DETAIL_ONE.tag)?.let {
                        activity.showFragment(fragment = it)
                    }
                } else {
                    activity.initiateFragment(
                        fragment = PersonalDetailOneFragment.newInstance(listener = this.activity as SelfOnBoardingMainActivity),
                        tag = Screen.PERSONAL_DETAIL_ONE.tag,
                        null,
                        true
                    )
                }
            }
            // Runs after navigation is requested and even when activity is null, so the listener
            // hears of the switch whether or not a screen was actually shown.
            fragmentInteractionListener?.fragmentWillSwitch(sourceFragment = this, destinationScreen = Screen.PERSONAL_DETAIL_ONE)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(listener: SelfOnBoardingFragmentInteractionListener): SOFirstFragment =
            SOFirstFragment().apply {
                fragmentInteractionListener = listener
            }
    }
}
