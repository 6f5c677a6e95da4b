/*
 * Runs a loan instalment calculator screen in which loan amount, tenure in years and annual
 * interest rate each come from a slider bounded by two EMI holders. initializeViews fixes the
 * bounds, seeds the sliders, copies their values into modelEMI and the text fields, then wires the
 * listeners. A user's slider move writes modelEMI and the matching text field before calculateEmi
 * recomputes the monthly figure. Edits to the loan amount field are clamped to the slider range
 * and pushed back to the slider. The options menu is replaced by the FAQ menu, whose info item
 * opens the FAQ screen tagged for this calculator.
 */
package com.dortavo.rmmanagement.modules.calculators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentEmiCalculatorBinding
import com.dortavo.rmmanagement.models.EMI
import com.dortavo.rmmanagement.utilities.FAQTag
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.toEditable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

class EmiCalculatorFragment : Fragment() {
    /**
     * Holds the view binding from onCreateView until onDestroyView; binding throws outside that
     * window, so views may only be touched while the view exists.
     */
    private var _binding: FragmentEmiCalculatorBinding? = null
    private val binding get() = _binding!!
    /**
     * Lower and upper slider bounds, filled by setMiniMumValue and setMaximumvalue before
     * setSliderDefaultValue reads them.
     */
    private var minimumCalValue = EMI()
    private var maximumCalValue = EMI()
    /**
     * Current inputs read by calculateEmi; every listener writes here before recalculating.
     */
    private var modelEMI = EMI()

    companion object {
        fun newInstance(): EmiCalculatorFragment {
            return EmiCalculatorFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmiCalculatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items already added by the host, so the menu holds only what
        // faq_menu inflates.
        menu.clear()
        inflater.inflate(R.menu.faq_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> {
                findNavController().navigate(
                    EmiCalculatorFragmentDirections.actionEmiCalculatorFragmentToFaqFragment(
                        FAQTag.EMI_CALCULATOR
                    )
                )
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initializeViews() {
        activity?.setTitle(CalculatorScreen.EMI.displayText)

        // Order matters: both bound holders must be filled before setSliderDefaultValue copies
        // them into the sliders.
        setMiniMumValue()
        setMaximumvalue()
        setSliderDefaultValue()

        with(binding) {
            with(modelEMI) {
                loanAmount = sliderLoanAmount.value.toInt()
                rateOfInterest = sliderRateOfInterest.value
                tenure = sliderTenure.value.toInt()
            }
            // These texts are set before the loan amount watcher is registered below, so this
            // initial fill does not trigger it.
            etLoanAmountData.setText(sliderLoanAmount.value.toInt().toString().toEditable())
            etTenureData.setText(sliderTenure.value.toInt().toString().toEditable())
            etRateOfInterestData.setText(sliderRateOfInterest.value.toString().toEditable())

            sliderLoanAmount.addOnChangeListener { slider, value, fromUser ->
                if (fromUser) {
                    modelEMI.loanAmount = value.toInt()
                    // Writing the text also fires the loan amount watcher, which sees an in-range
                    // value, sets the slider from code (fromUser is false, so this listener does
                    // not loop) and recalculates again.
                    etLoanAmountData.setText(value.toInt().toString().toEditable())
                    calculateEmi()
                }
            }
            sliderTenure.addOnChangeListener { slider, value, fromUser ->
                if (fromUser) {
                    modelEMI.tenure = value.toInt()
                    etTenureData.setText(value.toInt().toString().toEditable())
                    calculateEmi()
                }
            }
            sliderRateOfInterest.addOnChangeListener { slider, value, fromUser ->
                if (fromUser) {
                    // Rounding goes through the float's decimal string to two places, away from
                    // zero, so a slider value of 13.501 becomes 13.51 for both the model and the
                    // field.
                    modelEMI.rateOfInterest =
                        BigDecimal(value.toString()).setScale(2, RoundingMode.UP).toDouble()
                            .toFloat()

                    etRateOfInterestData.setText(
                        BigDecimal(value.toString()).setScale(
                            2,
                            RoundingMode.UP
                        ).toDouble()
                            .toString().toEditable()
                    )
                    calculateEmi()
                }
            }

            etLoanAmountData.doAfterTextChanged {
                // True for non-empty text; an empty field leaves the slider and model at their
                // last values.
                if (it?.isNotEmpty() != false) {
                    // Fractional input is rounded to the nearest whole amount; for example,
                    // 250000.6 becomes 250001.
                    val value = it.toString().toFloat().roundToInt()
                    when {
                        // Out-of-range amounts snap the slider and model to the nearest bound
                        // (100000 or 10000000) and show an error, while the typed text stays as
                        // entered.
                        value < 100000 -> {
                            sliderLoanAmount.value = sliderLoanAmount.valueFrom
                            modelEMI.loanAmount = sliderLoanAmount.valueFrom.toInt()
                            etLoanAmountData.error = getString(R.string.val_one_lakh)
                        }
                        value > 10000000 -> {
                            sliderLoanAmount.value = sliderLoanAmount.valueTo
                            modelEMI.loanAmount = sliderLoanAmount.valueTo.toInt()
                            etLoanAmountData.error = getString(R.string.val_one_crore)
                        }
                        else -> {
                            modelEMI.loanAmount = value
                            sliderLoanAmount.value = value.toFloat()
                            etLoanAmountData.error = null
                        }
                    }
                    calculateEmi()
                }
            }

            // Shows the result for the seeded defaults before any user input.
            calculateEmi()
        }
    }

    private fun setMaximumvalue() {
        /*max limits*/
        maximumCalValue.apply {
            loanAmount = 10000000
            tenure = 25
            rateOfInterest = 25f
        }
    }

    private fun setMiniMumValue() {
        minimumCalValue.apply {
            loanAmount = 100000
            tenure = 1
            rateOfInterest = 8.5f //TODO: HardCoded
        }
    }

    private fun setSliderDefaultValue() {
        with(binding) {
            with(sliderLoanAmount) {
                // The defaults of 1000000, 20 years and 13.5 percent sit inside the bounds set
                // just after them.
                value = 1000000f
                valueFrom = minimumCalValue.loanAmount.toFloat()
                valueTo = maximumCalValue.loanAmount.toFloat()
            }
            with(sliderTenure) {
                value = 20f
                valueFrom = minimumCalValue.tenure.toFloat()
                valueTo = maximumCalValue.tenure.toFloat()
            }
            with(sliderRateOfInterest) {
                value = 13.5f
                valueFrom = minimumCalValue.rateOfInterest
                valueTo = maximumCalValue.rateOfInterest
            }
        }
    }

    /**
     * r is an annual percentage, so r / 100 / 12 is the monthly rate and n years become n * 12
     * payments. With the defaults (1000000, 13.5, 20), the monthly rate is 0.01125 over 240
     * months, giving about 12073.7, which toInt truncates to 12073 for display.
     */
    private fun calculateEmi() {
        modelEMI.apply {
            // EMI = p * r / (1 - (1 + r)^(-months)), r being the monthly rate
            val p = loanAmount
            val r = rateOfInterest
            val n = tenure

            val emi =
                (p * (r / 100 / 12)) / (1 - Math.pow(
                    (1 + r / 100 / 12).toDouble(),
                    (-n * 12).toDouble()
                ))

            with(binding) {
                // A negative truncated result shows the not-eligible text instead of an amount.
                if (emi.toInt() < 0)
                    tvEstimatedEmiAmount.text = resources.getString(R.string.not_eligible)
                else
                    tvEstimatedEmiAmount.text = emi.toInt().toDouble().currencyString()
            }
        }
    }

}
