/*
 * Bottom sheet that shows one visit's details, taken from its navigation arguments. The remark and
 * the actual destination are always filled in. The PDC number, PDC amount, PTP date and origin
 * rows are shown only when their values pass the checks; otherwise they keep the layout's own
 * visibility. The cancel card dismisses the sheet.
 */
package com.dortavo.rmmanagement.modules.visits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.databinding.FragmentVisitDetailViewBottomSheetListDialogBinding
import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.show

class VisitDetailViewBottomSheetFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentVisitDetailViewBottomSheetListDialogBinding? = null
    /**
     * Non-null only while the view exists; reading it after onDestroyView throws.
     */
    private val binding get() = _binding!!
    /**
     * Resolved lazily from the fragment's arguments bundle on first access in initializeView.
     */
    private val args: VisitDetailViewBottomSheetFragmentArgs by navArgs()
    private var delegate: OnCompleteWithValueListener? = null
    /**
     * This empty default is replaced by args.visitDetails when the view is set up.
     */
    private var visitDetail = VisitDetail()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVisitDetailViewBottomSheetListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        /**
         * The delegate is stored on the instance, not in the arguments, so a fragment the system
         * recreates has no delegate.
         */
        fun newInstance(delegate: OnCompleteWithValueListener): VisitDetailViewBottomSheetFragment {
            val frag = VisitDetailViewBottomSheetFragment()
            frag.delegate = delegate
            return frag
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initializeView() {
        visitDetail = args.visitDetails
        binding.tvVisitRemarkData.text = visitDetail.remark
        binding.tvVisitActualDestinationData.text = visitDetail.actualDestination.getAddressString()
        if (visitDetail.pdcNumber.isValid()) {
            binding.tvPdcNumber.show()
            binding.tvPdcNumberData.show()
            binding.tvPdcNumberData.text = visitDetail.pdcNumber.toString()
        }
        // The amount row appears only for a non-null amount above zero; 0 or a negative amount
        // leaves it hidden.
        if (visitDetail.pdcAmount != null && visitDetail.pdcAmount!! > 0) {
            binding.tvPdcAmount.show()
            binding.tvPdcAmountData.show()
            binding.tvPdcAmountData.text = visitDetail.pdcAmount!!.currencyString()
        }
        if (visitDetail.ptpDate.isValid()) {
            binding.tvPtpDate.show()
            binding.tvPtpDateData.show()
            binding.tvPtpDateData.text = visitDetail.ptpDate
        }
        // Comparing with true treats a null originChange as false. When true, the warning card
        // appears together with the actual origin address.
        if (visitDetail.originChange == true) {
            binding.cvOriginChangeWarning.show()
            binding.tvVisitOrigin.show()
            binding.tvVisitOriginData.show()
            binding.tvVisitOriginData.text = visitDetail.actualOrigin.getAddressString()
        }
        binding.cvCancel.setOnClickListener {
            dismiss()
        }
    }
}
