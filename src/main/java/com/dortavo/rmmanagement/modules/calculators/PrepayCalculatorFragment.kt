/*
 * Computes a loan's monthly EMI and what a fixed extra monthly prepayment saves, and shows the
 * results in this calculator screen. onViewCreated calls initializeViews, which sets the slider
 * bounds and defaults, seeds autoPrepayDetails from the sliders and attaches the listeners. Each
 * slider or loan-amount edit writes its input into autoPrepayDetails and calls calculateEmi.
 * calculateEmi writes the derived fields back into that same object and refreshes the labels. The
 * View details button passes autoPrepayDetails to the detail screen through navigation arguments.
 */
package com.dortavo.rmmanagement.modules.calculators

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentCalculatorBinding
import com.dortavo.rmmanagement.models.AutoPrepayDetails
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.FAQTag
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt

class PrepayCalculatorFragment : Fragment() {

    /**
     * Nullable backing field that holds the binding only while the view exists, so the fragment
     * does not keep a destroyed view hierarchy.
     */
    private var _binding: FragmentCalculatorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, when _binding is cleared.
     */
    private val binding get() = _binding!!

    /**
     * Last monthly installment computed by calculateEmi, truncated to a whole number.
     */
    private var emi = 0

    // for bind the min and max data for slider to stepping
    private var minimumCalValue : AutoPrepayDetails = AutoPrepayDetails()
    private var maximumCalValue : AutoPrepayDetails = AutoPrepayDetails()
    // to store the calculated data and we use for detail screen using safeargs
    private var autoPrepayDetails: AutoPrepayDetails = AutoPrepayDetails()

    companion object {
        fun newInstance() = PrepayCalculatorFragment()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalculatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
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
        // Drops items added by the host or other fragments, so only the FAQ menu shows.
        menu.clear()
        inflater.inflate(R.menu.faq_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_info) {
            findNavController().navigate(
                PrepayCalculatorFragmentDirections
                    .actionCalculatorFragmentToFaqFragment(FAQTag.PREPAY_CALCULATOR)
            )
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun initializeViews() {
        // activity can be null while the fragment is detached, hence the safe call.
        activity?.title = CalculatorScreen.PREPAY.displayText
        // for set the min and max value of slider
        setMinimumValue()
        // Bounds must be filled before setSliderDefaultValue, which reads them into valueFrom and
        // valueTo.
        setMaximumvalue()
        // set the default value of sliders
        setSliderDefaultValue()

        // assign the default value to calculate object
        with(autoPrepayDetails) {
            // The auto-prepay slider keeps its layout default, so it is read rather than set here.
            loanAmount = binding.sliderLoanAmount.value.toInt()
            tenure = binding.sliderTenure.value.toInt()
            rateOfInterest = binding.sliderRateOfInterest.value
            autoPrepayAmount = binding.sliderAutoPrepay.value.toInt()
        }
        binding.etLoanAmountData.text =
            binding.sliderLoanAmount.value.toInt().toString().toEditable()
        binding.etTenureData.text = binding.sliderTenure.value.toInt().toString().toEditable()
        binding.etRateOfInterestData.text =
            binding.sliderRateOfInterest.value.toString().toEditable()
        binding.tvAutoPrepayAmount.text = binding.sliderAutoPrepay.value.toInt().toString()
        autoPrepayDetails.autoPrepayAmount = autoPrepayDetails.autoPrepayAmount
        autoPrepayDetails.rateOfInterest = autoPrepayDetails.rateOfInterest
        // getting data from slider or edit text and recalculate the result data.

        binding.etLoanAmountData.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Cleared text is ignored, so emptying the field does not recalculate; non-numeric
                // text returns early at the next line.
                if (s?.length != 0) {
                    // Typed decimals are rounded, e.g. 150000.6 becomes 150001.
                    val value = (s.toString().toFloatOrNull() ?: return).roundToInt()
                    // Out-of-range input clamps the model and slider to the nearest bound and
                    // shows an error, but leaves the typed text unchanged.
                    if (value < minimumCalValue.loanAmount){
                        autoPrepayDetails.loanAmount = binding.sliderLoanAmount.valueFrom.toInt()
                        binding.sliderLoanAmount.value = binding.sliderLoanAmount.valueFrom
                        binding.etLoanAmountData.error= getString(R.string.val_one_lakh)
                    }
                    else if (value > maximumCalValue.loanAmount){
                        autoPrepayDetails.loanAmount = binding.sliderLoanAmount.valueTo.toInt()
                        binding.sliderLoanAmount.value = binding.sliderLoanAmount.valueTo
                        binding.etLoanAmountData.error= getString(R.string.val_one_crore)
                    }
                    else {
                        autoPrepayDetails.loanAmount = value
                        binding.sliderLoanAmount.value = value.toFloat()
                        binding.etLoanAmountData.error= null
                    }
                    // Uses the default isStepping = false, so any chosen auto-prepay amount is
                    // reset to the slider minimum.
                    calculateEmi()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // The fromUser guard ignores programmatic moves, such as those from the text watcher,
        // which would otherwise loop.
        binding.sliderLoanAmount.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                autoPrepayDetails.loanAmount = value.toInt()
                // Setting the text fires the loan-amount TextWatcher, which sets the slider
                // programmatically and runs calculateEmi again.
                binding.etLoanAmountData.text = value.toInt().toString().toEditable()
                autoPrepayDetails.loanAmount = value.toInt()
                calculateEmi()
            }
        }
        binding.sliderTenure.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                autoPrepayDetails.tenure = value.toInt()
                binding.etTenureData.text = value.toInt().toString().toEditable()
                autoPrepayDetails.tenure = value.toInt()
                calculateEmi()
            }
        }
        binding.sliderRateOfInterest.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                // Building the BigDecimal from the string avoids the float's binary expansion; UP
                // rounds away from zero, e.g. 13.501 becomes 13.51.
                autoPrepayDetails.rateOfInterest = BigDecimal(value.toString()).setScale(2, RoundingMode.UP)
                    .toDouble().toFloat()
                binding.etRateOfInterestData.text = (BigDecimal(value.toString()).setScale(2,
                    RoundingMode.UP).toDouble()).toString().toEditable()
                autoPrepayDetails.rateOfInterest = BigDecimal(value.toString()).setScale(2, RoundingMode.UP)
                    .toDouble().toFloat()
                calculateEmi()
            }
        }
        // The label updates on every change, including resets made inside calculateEmi, but only
        // user moves recalculate.
        binding.sliderAutoPrepay.addOnChangeListener { _, value, fromUser ->
            binding.tvAutoPrepayAmount.text = value.toInt().toString()
            if (fromUser) {
                autoPrepayDetails.autoPrepayAmount = value.toInt()
                // Passing true keeps the chosen prepay amount instead of resetting it.
                calculateEmi(true)
            }
        }

        // Sends the whole current autoPrepayDetails, so the detail screen shows the last
        // calculated values.
        binding.mbViewDetails.setOnClickListener {
            findNavController()
                .navigate(PrepayCalculatorFragmentDirections
                    .actionCalculatorFragmentToPrepayDetailFragment(autoPrepayDetails))
        }

        // Fills the results once for the default slider values before any user input.
        calculateEmi()
    }

    private fun setSliderDefaultValue() {
        // Defaults are 1000000 loan, 20 years and 13.5 percent, inside the 100000 to 10000000, 1
        // to 25 and 8.5 to 25 bounds.
        binding.sliderLoanAmount.value = 1000000f
        binding.sliderLoanAmount.valueFrom = minimumCalValue.loanAmount.toFloat()
        binding.sliderLoanAmount.valueTo = maximumCalValue.loanAmount.toFloat()

        binding.sliderTenure.value = 20f
        binding.sliderTenure.valueFrom = minimumCalValue.tenure.toFloat()
        binding.sliderTenure.valueTo = maximumCalValue.tenure.toFloat()

        binding.sliderRateOfInterest.value = 13.5f
        binding.sliderRateOfInterest.valueFrom = minimumCalValue.rateOfInterest
        binding.sliderRateOfInterest.valueTo = maximumCalValue.rateOfInterest

    }

    private fun setMaximumvalue() {
        maximumCalValue.loanAmount = 10000000
        maximumCalValue.tenure = 25
        maximumCalValue.rateOfInterest = 25.0f
    }

    private fun setMinimumValue() {
        minimumCalValue.loanAmount = 100000
        minimumCalValue.tenure = 1
        minimumCalValue.rateOfInterest = 8.5f
    }

    // fun of calculate the emi based on rate of interest and tenure
    // P x R x (1+R)^N / [(1 + R)^N -1]
    private fun calculateEmi(isStepping: Boolean = false) {
        // Uses the equivalent form P x r / (1 - (1 + r)^-n), with r as the monthly rate and n as
        // months. Example: P 1000000 at 12 percent gives r 0.01 and n 240, so 10000 / (1 - 0.0918)
        // ≈ 11010.
        emi = (autoPrepayDetails.loanAmount.toFloat() *
                (autoPrepayDetails.rateOfInterest / 100 / 12) /
                (1 - (autoPrepayDetails.rateOfInterest / 100 / 12 + 1
                    ).toDouble().pow(-autoPrepayDetails.tenure * 12))).toInt()
        autoPrepayDetails.emiAmount = emi
        // The maximum auto-prepay equals the EMI rounded to a multiple of 500, e.g. 11010 becomes
        // 11000.
        val autoPrepayMaxValue = roundTo500(emi.toDouble())
        // A change to loan, tenure or rate resets prepay to the slider minimum; prepay steps keep
        // it.
        if(!isStepping) {
            binding.sliderAutoPrepay.value = binding.sliderAutoPrepay.valueFrom
            autoPrepayDetails.autoPrepayAmount = binding.sliderAutoPrepay.valueFrom.toInt()
        }
        binding.sliderAutoPrepay.valueTo = autoPrepayMaxValue.toFloat()
        autoPrepayDetails.tenureMonths = autoPrepayDetails.tenure * 12
        // Interest is everything paid over the full term minus the principal, in integer
        // arithmetic.
        autoPrepayDetails.interest = (emi * autoPrepayDetails.tenure * 12) -
                autoPrepayDetails.loanAmount
        autoPrepayDetails.totalAmount = emi * autoPrepayDetails.tenure * 12
        // Log(1 - (P x r / ((EMI + AP) x 12))) / Log(1 + r/12) x -1
        autoPrepayDetails.tenureMonthsWithPrepay = (ln(1-(autoPrepayDetails.loanAmount.toFloat()
                *(autoPrepayDetails.rateOfInterest/100)/((emi + autoPrepayDetails.autoPrepayAmount
                )*12))) / (ln((1+(autoPrepayDetails.rateOfInterest/100/12)).toDouble())*-1)).toInt()
        // Counts only whole months at the full raised payment; the truncated partial month is not
        // added.
        autoPrepayDetails.totalAmountWitPrepay = autoPrepayDetails.tenureMonthsWithPrepay *
                (emi+autoPrepayDetails.autoPrepayAmount)
        autoPrepayDetails.interestWithPrepay = autoPrepayDetails.totalAmountWitPrepay -
                autoPrepayDetails.loanAmount
        binding.apply {
            // Savings are the no-prepay total minus the prepay total, stored formatted for the
            // detail screen and also shown here.
            autoPrepayDetails.youSaveAmount = (
                (autoPrepayDetails.totalAmount - autoPrepayDetails.totalAmountWitPrepay).toDouble()).currencyString()
            tvYouSaveAmount.text = (
                (autoPrepayDetails.totalAmount - autoPrepayDetails.totalAmountWitPrepay).toDouble()).currencyString()
            // Number of months the prepayment removes from the original term.
            autoPrepayDetails.tenureDifference =
                (autoPrepayDetails.tenureMonths- autoPrepayDetails.tenureMonthsWithPrepay)
            tvTenureEmiValue.text =
                (autoPrepayDetails.tenureMonths - autoPrepayDetails.tenureMonthsWithPrepay).toString()
            // Shows the auto-prepay slider's upper bound as currency.
            tvEndOfAutoPrepay.text = autoPrepayMaxValue.currencyString()
        }
    }

    /**
     * Rounds to the nearest multiple of 500, with halves rounding up, by adding 250, flooring the
     * quotient by 500 and multiplying back. For example, 11250 becomes 11500, while 11249 becomes
     * 11000.
     */
    private fun roundTo500(emiAmount: Double):Double {
        var epi = emiAmount
        epi += 250f
        epi /= 500f
        epi = floor(epi)
        epi *= 500
        return epi
    }

}
