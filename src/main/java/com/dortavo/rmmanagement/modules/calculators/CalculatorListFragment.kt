/*
 * Shows the calculator selection screen. onCreateView inflates the binding, onViewCreated calls
 * blockUserInteraction on the root view and then wires the cards, and onDestroyView drops the
 * binding. Each of the three cards navigates to its own calculator destination, passing the
 * matching CalculatorScreen constant as the navigation argument.
 */
package com.dortavo.rmmanagement.modules.calculators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dortavo.rmmanagement.databinding.FragmentCalculatorSelectionBinding
import com.dortavo.rmmanagement.utilities.blockUserInteraction

class CalculatorListFragment : Fragment() {

    companion object {
        fun newInstance() = CalculatorListFragment()
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * span.
     */
    private var _binding: FragmentCalculatorSelectionBinding? = null
    /**
     * Non-null accessor; reading it before onCreateView or after onDestroyView throws a
     * NullPointerException from the !! operator.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        this._binding = FragmentCalculatorSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here because the fragment can outlive its view, so the binding must not keep the
        // destroyed views.
        this._binding = null
    }

    private fun initializeViews() {
        // Sets the title to "Calculators", the DEFAULT entry's display text; the call is skipped
        // if the fragment has no activity.
        activity?.title = CalculatorScreen.DEFAULT.displayText

        // Runs only from onViewCreated, after the binding is set, so the card views exist.
        with(binding) {
            cvPrepayCalculator.setOnClickListener {
                findNavController().navigate(
                    CalculatorListFragmentDirections.actionCalculatorSelectionFragmentToCalculatorFragment(
                        CalculatorScreen.PREPAY
                    )
                )
            }

            cvEmiCalculator.setOnClickListener {
                findNavController().navigate(
                    CalculatorListFragmentDirections.actionCalculatorSelectionFragmentToEmiCalculatorFragment(
                        CalculatorScreen.EMI
                    )
                )
            }

            cvEligibilityCalculator.setOnClickListener {
                findNavController().navigate(
                    CalculatorListFragmentDirections.actionCalculatorSelectionFragmentToEligibilityCalculatorFragment(
                        CalculatorScreen.ELIGIBILITY
                    )
                )
            }
        }
    }

}
