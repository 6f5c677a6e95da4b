/*
 * Shows a read-only summary of a payment whose receipt has just been generated. The PaymentDetails
 * object arrives through navigation arguments and its fields are copied into the view binding.
 * initializeView runs from onViewCreated, once the binding has been inflated. The cancel card pops
 * the back stack to return to the previous screen.
 */
package com.dortavo.rmmanagement.modules.customerreceipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.dortavo.rmmanagement.databinding.FragmentGenerateReceiptSuccessBinding
import com.dortavo.rmmanagement.models.PaymentDetails
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils

class GenerateReceiptSuccessFragment : Fragment() {
    private var _binding: FragmentGenerateReceiptSuccessBinding? = null

    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView. Reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    private var paymentDetails = PaymentDetails()

    private val args: GenerateReceiptSuccessFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentGenerateReceiptSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy while it waits on the
        // back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    private fun initializeView() {
        paymentDetails = args.paymentDetail
        binding.cvCancel.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.tvPaymentId.text = paymentDetails.paymentId
        binding.tvReceiptNumber.text = paymentDetails.receiptNumber
        binding.tvPaymentNature.text = paymentDetails.paymentNature
        // Stays null when the payment has no initial timestamp. Otherwise the stored string is
        // passed to DateTimeUtils.getDateTime together with the source and display format
        // constants.
        binding.tvPaymentDatetime.text = paymentDetails.initialDateTime?.let {
            DateTimeUtils.getDateTime(
                it,
                DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                DateTimeFormat.d_MMM_hh_mm_a
            )
        }
        binding.tvReceiptId.text = paymentDetails.receiptId
    }

}
