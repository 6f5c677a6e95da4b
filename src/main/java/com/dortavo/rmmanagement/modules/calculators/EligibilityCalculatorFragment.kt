/*
 * Estimates the loan amount an applicant can get from their income, existing EMIs, household size,
 * tenure and interest rate, using paired sliders and text boxes that are kept in step with each
 * other. onViewCreated first runs initializeView, which fills the bound objects, sets slider
 * ranges and defaults, seeds the model, fills the boxes and attaches text watchers. It then runs
 * populateDate, which attaches the slider listeners. Every edit, from a box or a slider, writes
 * into the shared eligiCalculator model and then calls calculatorFormula, which redraws the result
 * label. The FAQ menu item opens the FAQ screen with this calculator's tag.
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
import com.dortavo.rmmanagement.databinding.FragmentEligibilityCalculatorBinding
import com.dortavo.rmmanagement.models.EligiCalculator
import com.dortavo.rmmanagement.utilities.FAQTag
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.toEditable
import java.math.RoundingMode
import kotlin.math.roundToInt

class EligibilityCalculatorFragment : Fragment() {
    /**
     * Holds the view binding only while the view exists; it is set in onCreateView and cleared
     * when the view or fragment is destroyed.
     */
    private var _binding: FragmentEligibilityCalculatorBinding? = null

    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance() = EligibilityCalculatorFragment()
    }

    /**
     * Drops the binding so the fragment does not keep the old view tree alive while the fragment
     * itself outlives its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEligibilityCalculatorBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Opts into the options menu so onCreateOptionsMenu and onOptionsItemSelected are called for
     * this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        populateDate()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items added by the host or earlier fragments, so only the FAQ menu is shown
        // here.
        menu.clear()
        inflater.inflate(R.menu.faq_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_info -> {
               // Passes the eligibility-calculator FAQ tag as a navigation argument so the FAQ
               // screen can pick the matching entries.
               val action= EligibilityCalculatorFragmentDirections.actionEligibilityCalculatorFragmentToFaqFragment(FAQTag.ELIGIBILITY_CALCULATOR)
                findNavController().navigate(action)
                return true

            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }


    private fun initializeView() {
        activity?.let {
            it.title = CalculatorScreen.ELIGIBILITY.displayText
        }
        // The bound objects must be filled before setSliderDefaultValue, because that method reads
        // them for each slider's valueFrom and valueTo.
        setMiniMumValue()
        setMaximumvalue()
        setSliderDefaultValue()
        binding.apply {
            // Seeds the model from the slider defaults, so the first calculatorFormula call at the
            // end of this block uses the same numbers the user sees.
            eligiCalculator.apply {
                monthlyIncome = sliderMonthlyInvestmentAmount.value.toInt()
                existingEMI = sliderExistingEMI.value.toInt()
                noOfMember = sliderMember.value.toInt()
                coAppMonthlyIncome = sliderCoApplicant.value.toInt()
                coAppExistingEMI = sliderCoApplicantEMI.value.toInt()
                tenure = sliderTenure.value.toInt()
                interest = sliderRateOfInterest.value
            }
            // These boxes are filled before any text watcher is attached, so the setText calls
            // here do not fire the watchers. The tenure, member and rate boxes are only written,
            // here and by the slider listeners, and have no watcher of their own.
            etMonthlyIncome.setText(sliderMonthlyInvestmentAmount.value.toInt().toString().toEditable())
            etExistingEMI.setText(sliderExistingEMI.value.toInt().toString().toEditable())
            etNoMember.setText(sliderMember.value.toInt().toString().toEditable())
            etCoApplicantIncome.setText(sliderCoApplicant.value.toInt().toString().toEditable())
            etCoApplicantEMI.setText(sliderCoApplicantEMI.value.toInt().toString().toEditable())
            etTenure.setText(sliderTenure.value.toInt().toString().toEditable())
            etRateOfInterestData.setText(sliderRateOfInterest.value.toString().toEditable())
            etMonthlyIncome.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // An empty box is ignored, so clearing the field leaves the slider and model
                    // unchanged; text that does not parse as a number returns early on the next
                    // line.
                    if (s == null || s.isNotEmpty()) {
                        // Rounds to the nearest whole value, so "12500.7" becomes 12501, while the
                        // other watchers truncate with toInt and would give 12500.
                        val value = (s.toString().toFloatOrNull() ?: return).roundToInt()
                        // Out-of-range input moves the slider to its end and stores that end in
                        // the model, but the typed text stays in the box with an error. For
                        // example, 500000 stores 300000.
                        when {
                            value < minimumCalValue.monthlyIncome -> {
                                // Setting the slider value from code reports fromUser as false, so
                                // the slider listener does not write back into this box and start
                                // a loop.
                                sliderMonthlyInvestmentAmount.value =
                                    sliderMonthlyInvestmentAmount.valueFrom
                                eligiCalculator.monthlyIncome =
                                    sliderMonthlyInvestmentAmount.valueFrom.toInt()
                                etMonthlyIncome.error = "Minimum net monthly income should be 10K"
                            }
                            value > maximumCalValue.monthlyIncome -> {
                                sliderMonthlyInvestmentAmount.value =
                                    sliderMonthlyInvestmentAmount.valueTo
                                eligiCalculator.monthlyIncome =
                                    sliderMonthlyInvestmentAmount.valueTo.toInt()
                                etMonthlyIncome.error = "Maximum net monthly income should be 3 Lakhs"
                            }
                            else -> {
                                sliderMonthlyInvestmentAmount.value = value.toFloat()
                                eligiCalculator.monthlyIncome = value
                                etMonthlyIncome.error = null

                            }

                        }
                        calculatorFormula()
                    }

                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {}

            })
            etExistingEMI.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s == null || s.isNotEmpty()) {
                        // Truncates the parsed value toward zero, so "999.9" becomes 999.
                        val value = (s.toString().toFloatOrNull() ?: return).toInt()
                        when {
                            value < minimumCalValue.existingEMI -> {
                                sliderExistingEMI.value = sliderExistingEMI.valueFrom
                                eligiCalculator.existingEMI = sliderExistingEMI.valueFrom.toInt()

                            }
                            value > maximumCalValue.existingEMI -> {
                                sliderExistingEMI.value = sliderExistingEMI.valueTo
                                eligiCalculator.existingEMI = sliderExistingEMI.valueTo.toInt()
                                etExistingEMI.error = "Maximum existing EMI should be 50K"
                                // Here the recalculation runs inside the branches rather than once
                                // after the when.
                                calculatorFormula()
                            }

                            else -> {
                                sliderExistingEMI.value = value.toFloat()
                                eligiCalculator.existingEMI = value
                                calculatorFormula()
                                etExistingEMI.error = null
                            }

                        }

                    }

                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {}

            })
            etCoApplicantIncome.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s == null || s.isNotEmpty()) {
                        val value = (s.toString().toFloatOrNull() ?: return).toInt()
                        when {
                            value < minimumCalValue.coAppMonthlyIncome -> {
                                sliderCoApplicant.value = sliderCoApplicant.valueFrom
                                eligiCalculator.coAppMonthlyIncome = sliderCoApplicant.valueFrom.toInt()
                                etCoApplicantIncome.error = "Minimum Co-Applicant income should be 10K"

                            }
                            value > maximumCalValue.coAppMonthlyIncome -> {
                                sliderCoApplicant.value = sliderCoApplicant.valueTo
                                eligiCalculator.coAppMonthlyIncome = sliderCoApplicant.valueTo.toInt()
                                etCoApplicantIncome.error = "Maximum Co-Applicant income should be 3 Lakhs"

                            }
                            else -> {
                                sliderCoApplicant.value = value.toFloat()
                                eligiCalculator.coAppMonthlyIncome = value
                                etCoApplicantIncome.error = null
                            }

                        }
                        // Runs for every parsed value, whether it was clamped or accepted.
                        calculatorFormula()

                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {}

            })
            etCoApplicantEMI.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s == null || s.isNotEmpty()) {
                        val value = (s.toString().toFloatOrNull() ?: return).toInt()
                        when {
                            value < minimumCalValue.coAppExistingEMI -> {
                                sliderCoApplicantEMI.value = sliderCoApplicantEMI.valueFrom
                                eligiCalculator.coAppExistingEMI = sliderCoApplicantEMI.valueFrom.toInt()
                            }
                            value > maximumCalValue.coAppExistingEMI -> {
                                sliderCoApplicantEMI.value = sliderCoApplicantEMI.valueTo
                                eligiCalculator.coAppExistingEMI = sliderCoApplicantEMI.valueTo.toInt()
                                etCoApplicantEMI.error = "Maximum Co-Applicant EMI should be 50K"

                            }
                            else -> {
                                sliderCoApplicantEMI.value = value.toFloat()
                                eligiCalculator.coAppExistingEMI = value
                                etCoApplicantEMI.error = null
                            }

                        }

                        calculatorFormula()

                    }

                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {}

            })

            // Shows the first estimate using the seeded default values.
            calculatorFormula()

        }
    }

    /**
     * Attaches a listener to each of the seven sliders. Each one reacts only to user drags, copies
     * the new value into its text box and the model, then recalculates.
     */
    private fun populateDate() {
        binding.apply {
            // Qualifies fragment members inside the binding's apply scope, where this refers to
            // the binding.
            val _this = this@EligibilityCalculatorFragment
            sliderMonthlyInvestmentAmount.addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    // Writing the box fires its text watcher, which sets the same slider value
                    // from code and runs calculatorFormula a second time with the same input.
                    etMonthlyIncome.setText(value.toInt().toString().toEditable())
                    _this.eligiCalculator.monthlyIncome = value.toInt()
                    _this.calculatorFormula()
                }

            }
            sliderCoApplicant.addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    etCoApplicantIncome.setText(value.toInt().toString().toEditable())
                    _this.eligiCalculator.coAppMonthlyIncome = value.toInt()
                    _this.calculatorFormula()
                }

            }
            sliderRateOfInterest.addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    // Shows the rate rounded up to two decimals, so 13.501 becomes "13.51". The
                    // round trip through Double drops trailing zeros, so 13.50 is shown as "13.5".
                    etRateOfInterestData.setText(
                        value.toString().toBigDecimal().setScale(2,
                            RoundingMode.UP).toDouble().toString()
                            .toEditable()
                    )
                    // The model keeps the unrounded slider value, so the calculation may use a
                    // rate slightly below the one shown.
                    _this.eligiCalculator.interest = value
                    _this.calculatorFormula()
                }

            }
            sliderMember.addOnChangeListener { _, value, fromUser ->
               if(fromUser){
                   etNoMember.setText(value.toInt().toString().toEditable())
                   _this.eligiCalculator.noOfMember = value.toInt()
                   _this.calculatorFormula()
               }

            }
            sliderExistingEMI.addOnChangeListener { _, value, fromUser ->
                if(fromUser) {
                    etExistingEMI.setText(value.toInt().toString().toEditable())
                    _this.eligiCalculator.existingEMI = value.toInt()
                    _this.calculatorFormula()
                }
            }
            sliderCoApplicantEMI.addOnChangeListener { _, value, fromUser ->
                if(fromUser) {
                    etCoApplicantEMI.setText(value.toInt().toString().toEditable())
                    _this.eligiCalculator.coAppExistingEMI = value.toInt()
                    _this.calculatorFormula()
                }
            }
            sliderTenure.addOnChangeListener { _, value, fromUser ->
                if(fromUser) {
                    etTenure.setText(value.toInt().toString().toEditable())
                    _this.eligiCalculator.tenure = value.toInt()
                    _this.calculatorFormula()
                }
            }
        }
    }


    /**
     * Shared state that all listeners write into and calculatorFormula reads from.
     */
    private val eligiCalculator = EligiCalculator()
    /**
     * Used only as a holder of the lower bounds, which are filled by setMiniMumValue. The watchers
     * compare typed values against it, and setSliderDefaultValue uses it for valueFrom.
     */
    private var minimumCalValue = EligiCalculator()
    /**
     * Holder of the upper bounds, filled by setMaximumvalue and used for valueTo and the watchers'
     * upper checks.
     */
    private var maximumCalValue = EligiCalculator()
    /**
     * Holds the last computed eligible amount, rounded to a whole number.
     */
    private var emi = 0

    // Eligible amount: disposable monthly income taken as the EMI of a loan at the given rate and tenure
    private fun calculatorFormula() {

        // Converts the annual percentage to a monthly fraction. The rate slider's lower bound of
        // 8.5 keeps r above zero; at zero the division below would be 0/0.
        val r = eligiCalculator.interest.toDouble() / 100 / 12
        // Tenure is entered in years and converted here to a count of months.
        val n = eligiCalculator.tenure.toDouble() * 12
        // Disposable monthly amount: 65% of the combined incomes, minus both existing EMIs, minus
        // 1000 for each member. With the defaults (10000 + 10000 income, 1000 + 1000 EMI, 1
        // member) this is 13000 - 1000 - 1000 - 1000 = 10000.
        val firstFormula =
            (((eligiCalculator.monthlyIncome + eligiCalculator.coAppMonthlyIncome) * 0.65) - eligiCalculator.existingEMI - eligiCalculator.coAppExistingEMI - (eligiCalculator.noOfMember * 1000));
        // Standard annuity EMI on a principal of 100000, made negative by the factor. With the
        // defaults, r = 0.01125 and n = 12 give about -8955.7.
        val secondFormula =
            r * (-100000.0) / (1 - (Math.pow((1 + r), (-1 * n))))
        // Dividing the disposable amount by the EMI per 100000 and scaling back gives the
        // principal that amount can repay. The two negatives cancel. With the defaults, 10000 /
        // -8955.7 * -100000 gives about 111,660.
        emi = (firstFormula / secondFormula * (-100000.0)).roundToInt()
        // The result is negative only when the disposable amount is negative, and then the
        // not-eligible text is shown. Zero or more is formatted as currency.
        binding.tvEstimatedEligibilityAmount.text =
            if (emi < 0) resources.getString(R.string.not_eligible) else emi.toDouble().currencyString()

    }

    /**
     * Lower bounds for every input; these also serve as each slider's valueFrom.
     */
    private fun setMiniMumValue() {
        minimumCalValue.apply {
            monthlyIncome = 10000
            coAppExistingEMI = 0
            coAppMonthlyIncome = 10000
            existingEMI = 0
            interest = 8.5f
            tenure = 1
            noOfMember = 1
        }
    }

    /**
     * Upper bounds for every input; these also serve as each slider's valueTo and the watchers'
     * clamp limits.
     */
    private fun setMaximumvalue() {
        maximumCalValue.apply {
            monthlyIncome = 300000
            coAppExistingEMI = 50000
            coAppMonthlyIncome = 300000
            existingEMI = 50000
            interest = 25f
            tenure = 25
            noOfMember = 8
        }

    }

    /**
     * Sets each slider's starting value and its range from the bound objects, which must already
     * be filled. These starting values are the ones initializeView copies into the model and the
     * boxes.
     */
    private fun setSliderDefaultValue() {
        binding.apply {
            sliderMonthlyInvestmentAmount.apply {
                value = 10000.0f
                valueFrom = minimumCalValue.monthlyIncome.toFloat()
                valueTo = maximumCalValue.monthlyIncome.toFloat()
            }
            sliderExistingEMI.apply {
                value = 1000.0f
                valueFrom = minimumCalValue.existingEMI.toFloat()
                valueTo = maximumCalValue.existingEMI.toFloat()
            }
            sliderMember.apply {
                value = 1.0f
                valueFrom = minimumCalValue.noOfMember.toFloat()
                valueTo = maximumCalValue.noOfMember.toFloat()
            }
            sliderCoApplicant.apply {
                value = 10000.0f
                valueFrom = minimumCalValue.coAppMonthlyIncome.toFloat()
                valueTo = maximumCalValue.coAppMonthlyIncome.toFloat()
            }
            sliderCoApplicantEMI.apply {
                value = 1000.0f
                valueFrom = minimumCalValue.coAppExistingEMI.toFloat()
                valueTo = maximumCalValue.coAppExistingEMI.toFloat()
            }
            sliderTenure.apply {
                value = 1.0f
                valueFrom = minimumCalValue.tenure.toFloat()
                valueTo = maximumCalValue.tenure.toFloat()
            }
            sliderRateOfInterest.apply {
                // The starting rate of 13.5 is what the first estimate uses, because the rate box
                // has no watcher and only this slider changes interest.
                value = 13.5f
                valueFrom = minimumCalValue.interest
                valueTo = maximumCalValue.interest
            }
        }
    }
}
