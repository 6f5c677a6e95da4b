/*
 * Shows the home menu and wires each option to its destination. onCreateView inflates the binding
 * into a nullable field that the binding getter unwraps. onViewCreated then applies
 * blockUserInteraction to the root, installs all click listeners, and schedules isFirstCall to
 * turn false one second later. The logout option asks for confirmation and, on Yes, signs out and
 * replaces the task with the login screen.
 */
package com.dortavo.rmmanagement.modules.home

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.common.branchlocator.BranchMainActivity
import com.dortavo.rmmanagement.databinding.FragmentHomeBinding
import com.dortavo.rmmanagement.modules.SalesforceLoginActivity
import com.dortavo.rmmanagement.modules.calculators.CalculatorMainActivity
import com.dortavo.rmmanagement.modules.calculators.CalculatorScreen
import com.dortavo.rmmanagement.modules.call.CallMainActivity
import com.dortavo.rmmanagement.modules.collections.MyCollectionsMainActivity
import com.dortavo.rmmanagement.modules.customerreceipt.CustomerReceiptMainActivity
import com.dortavo.rmmanagement.modules.leadmodule.CreateLeadMainActivity
import com.dortavo.rmmanagement.modules.leadmodule.mylead.MyLeadsMainActivity
import com.dortavo.rmmanagement.modules.loan.LoanActivity
import com.dortavo.rmmanagement.modules.myconnectors.MyConnectorMainActivity
import com.dortavo.rmmanagement.modules.mypayments.MyPaymentsMainActivity
import com.dortavo.rmmanagement.modules.myproperty.PropertyMainActivity
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.modules.payments.PaymentMainActivity
import com.dortavo.rmmanagement.modules.pendingreceipts.PendingReceiptsActivity
import com.dortavo.rmmanagement.modules.selfonboarding.SelfOnBoardingMainActivity
import com.dortavo.rmmanagement.modules.visits.VisitMainActivity
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.salesforce.androidsdk.app.SalesforceSDKManager

/**
 * Home menu. Each option starts its own activity. Most options log an analytics event after the
 * start request. Loan, Calculator, Profile, Branch and Failed Receipts log none.
 */
class HomeFragment : Fragment() {
    companion object {
        const val TAG = "HomeFragment"
        /**
         * Creates the fragment with no arguments; all its state comes from the view and the timer.
         */
        fun newInstance(): HomeFragment = HomeFragment()
    }

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, so use it only while the view exists.
     */
    private val binding get() = _binding!!

    private var isFirstCall = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
        // The delayed runnable runs on the main looper and keeps this fragment referenced until it
        // fires, even if the fragment is gone by then.
        Handler(Looper.getMainLooper()).postDelayed({
            isFirstCall = false
        }, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the destroyed view hierarchy is no longer reachable through this
        // fragment.
        _binding = null
    }

    private fun initializeViews() {
        binding.optionLogout.setOnClickListener {
            // activity is read when the option is clicked, so the dialog uses whichever activity
            // hosts the fragment at that moment.
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Are your sure you want to logout?")
                .addPositiveButton("Yes")
                .addNegativeButton("No")
                .addClickListener {
                    // Only the positive button acts; any other button value leaves the session
                    // untouched. The event is logged first, then stored preferences are cleared
                    // and the Salesforce SDK logs out. After that, this activity and those below
                    // it in the task that share its affinity are finished, and the login screen is
                    // started.
                    if (it == DialogInterface.BUTTON_POSITIVE) {
                        AnalyticsHelper.logEvent(AnalyticsEvent.LOGGED_OUT)
                        PrefManager.clearPrefs()
                        SalesforceSDKManager.getInstance().logout(activity)
                        activity?.finishAffinity()
                        // Finishing is not immediate, so the fragment can still launch the login
                        // screen after finishAffinity.
                        startActivity(Intent(activity, SalesforceLoginActivity::class.java))
                    }
                }
                .show()
        }




        // Each listener builds an explicit Intent from the hosting activity; only the calculator
        // option adds extras.
        binding.optionCreateNewJourney.setOnClickListener {
            startActivity(Intent(activity, SelfOnBoardingMainActivity::class.java))
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_AZ_ON_BOARDING)
        }
        binding.optionCreateLead.setOnClickListener {
            startActivity(Intent(activity, CreateLeadMainActivity::class.java))
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_CREATE_LEAD)
        }
        binding.optionMyOpportunities.setOnClickListener {
            startActivity(Intent(activity, OpportunityMasterActivity::class.java))
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_MY_OPPORTUNITIES)
        }
        binding.optionMyLeads.setOnClickListener {
            startActivity(Intent(activity, MyLeadsMainActivity::class.java))
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_MY_LEADS)
        }
        // Payment and My Payments open different activities and log different events.
        binding.optionPayment.setOnClickListener {
            startActivity(Intent(activity, PaymentMainActivity::class.java))
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_PAYMENTS)
        }
        binding.optionMyPayments.setOnClickListener {
            startActivity(Intent(activity, MyPaymentsMainActivity::class.java))
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_MY_PAYMENTS)
        }
        binding.optionLoan.setOnClickListener {
            startActivity(Intent(activity, LoanActivity::class.java))
        }
        binding.optionMyConnectors.setOnClickListener {
            startActivity(Intent(activity, MyConnectorMainActivity::class.java))
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_MY_CONNECTOR)
        }
        binding.optionMyCollections.setOnClickListener {
            startActivity(Intent(activity, MyCollectionsMainActivity::class.java))
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_MY_COLLECTIONS)
        }
        binding.optionCalculator.setOnClickListener {
            // The calculator starts on CalculatorScreen.DEFAULT with its menu enabled. Both values
            // travel as extras looked up by key string, so a renamed key would leave the receiving
            // activity without the value.
            val intent = Intent(activity, CalculatorMainActivity::class.java)
                .putExtra("initialScreen", CalculatorScreen.DEFAULT)
                .putExtra("isMenuEnabled", true)
            startActivity(intent)
        }
        binding.optionMyProperty.setOnClickListener {
            startActivity(Intent(activity, PropertyMainActivity::class.java))
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_MY_PROPERTY_LIST)

        }
        binding.optionLoan.setOnClickListener {
            startActivity(Intent(activity, LoanActivity::class.java))
        }
        binding.optionMyVisits.setOnClickListener {
            startActivity(Intent(activity, VisitMainActivity::class.java))
            // Opening visits from this menu is recorded under BOTTOM_TAB_VISIT, not an OPEN_
            // event.
            AnalyticsHelper.logEvent(AnalyticsEvent.BOTTOM_TAB_VISIT)
        }
        binding.optionProfile.setOnClickListener {
            // No shouldAnimate extra is sent, so ProfileMainActivity keeps its default of false
            // and closes without the custom slide transition.
            startActivity(Intent(activity, ProfileMainActivity::class.java))
        }
        binding.optionMyCalls.setOnClickListener {
            startActivity(Intent(activity, CallMainActivity::class.java))
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_MY_CALLS)
        }
        binding.optionBranch.setOnClickListener {
            startActivity(Intent(activity, BranchMainActivity::class.java))
        }

        binding.optionCustomerReceipt.setOnClickListener {
            startActivity(Intent(activity, CustomerReceiptMainActivity::class.java))
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_CUSTOMER_RECEIPT)
        }
        binding.optionFailedReceipts.setOnClickListener {
            startActivity(Intent(activity, PendingReceiptsActivity::class.java))
        }

    }



}
