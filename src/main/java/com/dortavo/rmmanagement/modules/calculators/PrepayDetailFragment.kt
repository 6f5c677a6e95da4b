/*
 * Shows a loan's auto-prepay comparison from an AutoPrepayDetails object received as a navigation
 * argument. onViewCreated calls initializeViews, which derives monthly and total paid figures,
 * formats money with currencyString, and writes every value plus several savings percentages into
 * the binding's text views. The binding exists only from onCreateView to onDestroyView, so all
 * view writes must happen inside that window.
 */
package com.dortavo.rmmanagement.modules.calculators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.dortavo.rmmanagement.databinding.FragmentPrepayDetailBinding
import com.dortavo.rmmanagement.models.AutoPrepayDetails
import com.dortavo.rmmanagement.utilities.currencyString
import java.math.RoundingMode

class PrepayDetailFragment : Fragment() {

    /**
     * Cleared in onDestroyView so the fragment does not hold the destroyed view hierarchy.
     */
    private var _binding: FragmentPrepayDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set to null; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Arguments are read lazily on first access, so the navigation action must supply
     * autoPrepayDetails before initializeViews runs.
     */
    private val args: PrepayDetailFragmentArgs by navArgs()

    /**
     * Default instance is replaced by the argument value as soon as initializeViews runs.
     */
    private var autoPrepayDetails = AutoPrepayDetails()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPrepayDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set here.
        initializeViews()
    }

    private fun initializeViews() {
        autoPrepayDetails = args.autoPrepayDetails
        // Combined monthly outflow, e.g. 10000 EMI + 2000 prepay = 12000.
        var monthlyPaid = autoPrepayDetails.emiAmount + autoPrepayDetails.autoPrepayAmount
        // With 120 months at 10000 this gives 1,200,000.
        var totalPaidWithoutPrepay = autoPrepayDetails.tenureMonths * autoPrepayDetails.emiAmount
        // With 90 months at 12000 this gives 1,080,000.
        var totalPaidWithPrepay = autoPrepayDetails.tenureMonthsWithPrepay * (autoPrepayDetails.emiAmount + autoPrepayDetails.autoPrepayAmount)
        // Only the prepay share, e.g. 90 × 2000 = 180,000.
        var totalPaidWithPrepayOnly =  autoPrepayDetails.tenureMonthsWithPrepay * autoPrepayDetails.autoPrepayAmount
        // 120 − 90 = 30 months; the tenure percentage below reads the model's own tenureDifference
        // field instead of this value.
        var tenureDifference  = autoPrepayDetails.tenureMonths - autoPrepayDetails.tenureMonthsWithPrepay

        activity?.title = "Auto Prepay Details"
        binding.apply {
            //Top Card
            tvEmiAmount.text = autoPrepayDetails.emiAmount.toDouble().currencyString()
            tvAutoPrepayEmiAmount.text = (monthlyPaid.toDouble()).currencyString()
            tvTotalInterestAmount.text = (autoPrepayDetails.interest).toDouble().currencyString()
            tvTotalInterestWithPrepayAmount.text = (autoPrepayDetails.interestWithPrepay).toDouble().currencyString()
            tvTotalAmount.text = (autoPrepayDetails.totalAmount).toDouble().currencyString()
            tvTotalAmountWithPrepay.text = (autoPrepayDetails.totalAmountWitPrepay).toDouble().currencyString()
            tvTotalTenure.text = (autoPrepayDetails.tenureMonths).toString()
            tvTotalTenureWithPrepay.text = (autoPrepayDetails.tenureMonthsWithPrepay).toString()
            //Normal EMI Card
            tvMonthlyEmiAmount.text = (autoPrepayDetails.emiAmount).toDouble().currencyString()
            tvRoiValue.text = autoPrepayDetails.rateOfInterest.toString()
            //Save money  Card
            tvRoiAutoPayValue.text = autoPrepayDetails.rateOfInterest.toString()
            // Assigned as-is, without currencyString formatting.
            tvSaveInterest.text = autoPrepayDetails.youSaveAmount
            //Auto prepay pattern Card
            tvEmiAutoPrepayAmount.text = autoPrepayDetails.emiAmount.toDouble().currencyString()
            tvPrepaytextAmount.text =autoPrepayDetails.autoPrepayAmount.toDouble().currencyString()
            tvMonthlyEmiAmountWithPrepay.text = (monthlyPaid.toDouble()).currencyString()
            //Total Paid Card
            tvTotalEmiAmountPaid.text = (totalPaidWithoutPrepay).toDouble().currencyString()
            tvTotalEmiAmountWithPrepayPaid.text = (totalPaidWithPrepay).toDouble().currencyString()
            tvTotalAutoPrepayPaidAmount.text = (totalPaidWithPrepayOnly).toDouble().currencyString()
            tvTenureDifference.text = (tenureDifference).toString()
            //Percentage comparision
            val dataFrat = ((autoPrepayDetails.tenureDifference.toFloat() / (autoPrepayDetails.tenureMonths)).toString()).toBigDecimal().setScale(4, RoundingMode.UP).toFloat() * 100
            // String.format uses the default locale, so the decimal separator can differ between
            // devices.
            val value = String.format("%.2f", dataFrat)
            tvTenureDifferencePercentage.text = value

           // Share of EMI outflow saved: (1,200,000 − 1,080,000) / 1,200,000 = 0.1, giving
           // "10.00".
           val amountFrac = (((totalPaidWithoutPrepay - totalPaidWithPrepay).toFloat() / totalPaidWithoutPrepay ).toString()).toBigDecimal().setScale(4, RoundingMode.UP).toFloat() * 100
           val saveAmountFrac = String.format("%.2f", amountFrac)
           tvTotalEmiPaidPercent.text = saveAmountFrac

           // Fraction of interest saved relative to interest without prepayment.
           val instetestfracve = (((autoPrepayDetails.interest - autoPrepayDetails.interestWithPrepay).toFloat() / (autoPrepayDetails.interest) ).toString()).toBigDecimal().setScale(4, RoundingMode.UP).toFloat() * 100
           val saveintersetFrac = String.format("%.2f", instetestfracve)
           tvTotalInterestPaidPercent.text = saveintersetFrac

           // Total-amount saving fraction; its formatted string is also reused for
           // tvSaveUptoValue.
           val totalAmountfrac =  (((autoPrepayDetails.totalAmount - autoPrepayDetails.totalAmountWitPrepay).toFloat() / autoPrepayDetails.totalAmount ).toString()).toBigDecimal().setScale(4, RoundingMode.UP).toFloat() * 100
           val saveTotalAmountFrac = String.format("%.2f", totalAmountfrac)
           tvTotalAmountPaidPercent.text = saveTotalAmountFrac

           // Increase in monthly outflow over the plain EMI: 2000 / 10000 gives "20.00".
           val monthlyEmiTenureFrac = (((monthlyPaid - autoPrepayDetails.emiAmount).toFloat() / autoPrepayDetails.emiAmount ).toString()).toBigDecimal().setScale(4, RoundingMode.UP).toFloat() * 100
           val savemonthlyEmiTenureFrac = String.format("%.2f", monthlyEmiTenureFrac)
           tvMonthTenurePercent.text = savemonthlyEmiTenureFrac
           tvSaveUptoValue.text = saveTotalAmountFrac



        }

    }


}
