/*
 * Bottom sheet offering a standard or a UPI payment link. Choosing one dismisses the sheet and
 * passes that PaymentLinkType value to the listener given at creation, while cancel only
 * dismisses. The listener lives in a plain field set by newInstance, not in the fragment
 * arguments.
 */
package com.dortavo.rmmanagement.modules.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.databinding.FragmentRemotePaymentLinkOptionBinding
import com.dortavo.rmmanagement.utilities.PaymentLinkType

class RemotePaymentLinkOptionFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentRemotePaymentLinkOptionBinding? = null
    private val binding get() = _binding!!

    /**
     * Set only through newInstance; a sheet created any other way has null here, and a choice then
     * only dismisses.
     */
    private var delegate: OnCompleteWithValueListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRemotePaymentLinkOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()
    }

    private fun initializeView() {
        binding.standardLinkLayout.setOnClickListener {
            onNextPressed(PaymentLinkType.STANDARD.value)
        }

        binding.upiLinkLayout.setOnClickListener {
            onNextPressed(PaymentLinkType.UPI.value)
        }

        binding.ivCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun onNextPressed(value: String) {
        // Dismisses before the callback, so the sheet is already closing when the listener adds
        // the initiate screen.
        dismiss()
        delegate?.run { onComplete(value) }
    }

    companion object {

        fun newInstance(delegate: OnCompleteWithValueListener): RemotePaymentLinkOptionFragment {
            val fragment = RemotePaymentLinkOptionFragment()
            fragment.delegate = delegate
            return fragment
        }
    }
}
