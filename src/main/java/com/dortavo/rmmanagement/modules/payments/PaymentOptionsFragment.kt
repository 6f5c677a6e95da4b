/*
 * Shows the payment choices and opens InitiatePaymentFragment on top of itself for the one picked.
 * Cash opens it directly. Remote payment first shows RemotePaymentLinkOptionFragment as a bottom
 * sheet, then opens it with the link type the sheet hands back through its listener. Each opening
 * is added to the activity's back stack under the payment options tag and logged as an analytics
 * event.
 */
package com.dortavo.rmmanagement.modules.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentPaymentOptionsBinding
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.PaymentOption
import com.dortavo.rmmanagement.utilities.blockUserInteraction

class PaymentOptionsFragment : Fragment() {

    private var _binding: FragmentPaymentOptionsBinding? = null
    /**
     * Throws outside the span between onCreateView and the clearing in onDestroy.
     */
    private val binding get() = _binding!!

    private var remotePaymentLinkOptionFragment: RemotePaymentLinkOptionFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaymentOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.blockUserInteraction()

        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume because the initiate screen writes its own title to the same
        // activity.
        activity?.title = PaymentMainActivity.Screen.PAYMENT_OPTIONS.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        fun newInstance() = PaymentOptionsFragment()
    }

    private fun initializeViews() {
        binding.optionRemotePayment.setOnClickListener {
            // A new sheet is built on each tap, and its listener captures this fragment so the
            // chosen link type comes back here.
            remotePaymentLinkOptionFragment = RemotePaymentLinkOptionFragment.newInstance(object :
                OnCompleteWithValueListener {
                override fun onComplete(selectedItem: String) {
                    openInitiatePayment(PaymentOption.REMOTE_PAYMENT, selectedItem)
                }
            })
            remotePaymentLinkOptionFragment?.show(
                requireActivity().supportFragmentManager,
                PaymentMainActivity.Screen.PAYMENT_OPTIONS.tag
            )
        }

        binding.optionCashPayment.setOnClickListener {
            openInitiatePayment(PaymentOption.CASH_PAYMENT)
        }
    }

    /**
     * Uses add rather than replace, so this fragment stays beneath the new one. The back-stack
     * name is what PaymentMainActivity reads to restore the title on back. linkType stays "NA" for
     * cash.
     */
    fun openInitiatePayment(option: PaymentOption, linkType: String = "NA") {
        // When the fragment is detached, activity is null and nothing is added, though the event
        // below is still logged.
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.move_right_in_activity,
                R.anim.move_left_out_activity,
                R.anim.move_left_in_activity,
                R.anim.move_right_out_activity
            )
            ?.add(
                R.id.fragmentContainer,
                InitiatePaymentFragment.newInstance(option, linkType),
                PaymentMainActivity.Screen.INITIATE_PAYMENT.tag
            )
            ?.addToBackStack(PaymentMainActivity.Screen.PAYMENT_OPTIONS.tag)
            ?.commit()

        // Spaces in the option value become underscores; a value of "cash payment" would log
        // "open_cash_payment".
        val event = "open_${option.value.replace(" ", "_")}"
        AnalyticsHelper.logEvent(event)
    }
}
