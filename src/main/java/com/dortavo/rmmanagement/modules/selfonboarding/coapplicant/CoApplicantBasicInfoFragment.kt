/*
 * Collects a co-applicant's salutation, mobile number, names and email, validates them, and stores
 * them on the host activity's co-applicant object. Tapping Next runs the checks in a fixed order,
 * and the first failure shows a dialog and stops. When all checks pass, the values are saved and
 * an OTP request is sent for the mobile number. A successful request, or the user choosing
 * Continue after a failed one, pushes the mobile-verification fragment. The string "NA" serves
 * throughout as the marker for "not chosen" or "left blank".
 */
package com.dortavo.rmmanagement.modules.selfonboarding.coapplicant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.fragment.app.Fragment

import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentCoApplicantBasicInfoBinding
import com.dortavo.rmmanagement.modules.selfonboarding.OnBoardingSource
import com.dortavo.rmmanagement.modules.selfonboarding.SOMobileVerificationFragment
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.DocumentKYCUtils
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked

class CoApplicantBasicInfoFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; the non-null `binding` getter throws if it is
     * read while this is null.
     */
    private var _binding: FragmentCoApplicantBasicInfoBinding? = null
    /**
     * Stays "NA" until the spinner reports a selection, and onNextPressed refuses to continue
     * while it still holds that marker.
     */
    private var salutation = "NA"
    private val binding get() = _binding!!

    companion object {
        fun newInstance() = CoApplicantBasicInfoFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCoApplicantBasicInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        binding.parentView.hideKeyboardWhenTappedAround()
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is restored when the user comes back here from the
        // verification screen.
        activity?.title = AddCoApplicantMainActivity.Screen.CA_BASIC_INFO.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeViews() {
        binding.leadSourceViewContainer.hide()
        binding.connectorNameView.gone()
        binding.campaignNameView.gone()
        binding.branchNameView.gone()
        binding.tvHeader.text = getString(R.string.ca_basic_info_hint)
        // Each selection replaces `salutation` with the selected item's text; onNothingSelected
        // leaves the previous value unchanged.
        binding.spinnerSalution.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                salutation = parent.getItemAtPosition(pos) as String
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        binding.buttonNext.setOnClickListener { onNextPressed() }
    }

    /**
     * Checks run in this order: salutation, mobile number, first name, last name; each failure
     * shows its own dialog and returns before any data is stored.
     */
    private fun onNextPressed() {
        if (salutation == "NA") {
            DialogHelper(getActivityAsContext())
                .addTitle("Hi There!")
                .addMessage("Please select one of the Salutation options.")
                .addPositiveButton("Okay")
                .show()
            return
        }

        val mobileNumber = binding.editTextMobileNumber.text.toString().trim()
        // Only the length is checked; for example, " 9876543210 " trims to 10 characters and
        // passes, while "98765 43210" keeps its inner space, has 11 characters and fails.
        if (mobileNumber.isEmpty() || mobileNumber.length != 10) {
            DialogHelper(getActivityAsContext())
                .addTitle("Hi There!")
                .addMessage("Please enter a valid mobile number.")
                .addPositiveButton("Okay")
                .show()
            return
        }

        // first name is compulsory
        val firstName = binding.editTextFirstName.text.toString().trim()
        if (firstName.isEmpty()) {
            DialogHelper(getActivityAsContext())
                .addTitle("Hi There!")
                .addMessage("Please enter a valid first name.")
                .addPositiveButton("Okay")
                .show()
            return
        }

        // middle name optional field
        var middleName = binding.editTextMiddleName.text.toString().trim()
        // An empty middle name is not an error; it is stored as "NA".
        if (middleName.isEmpty()) {
            middleName = "NA"
        }

        val lastName = binding.editTextLastName.text.toString().trim()
        if (lastName.isEmpty()) {
            DialogHelper(getActivityAsContext())
                .addTitle("Hi There!")
                .addMessage("Please enter a valid last name.")
                .addPositiveButton("Okay")
                .show()
            return
        }

        // Email id optional field
        var emailId = binding.editTextEmailId.text.toString().trim()
        // Email is optional in the same way as the middle name and becomes "NA" when blank.
        if (emailId.isEmpty()) {
            emailId = "NA"
        }

        // The host must be an AddCoApplicantMainActivity or the cast throws; if its coApplicant is
        // null, nothing is stored, yet the OTP is still sent.
        activity?.let {
            (it as AddCoApplicantMainActivity).coApplicant?.let { ca ->
                ca.salutation = salutation
                ca.firstName = firstName
                ca.middleName = middleName
                ca.lastName = lastName
                ca.name = ca.fullName
                ca.emailId = emailId
                ca.mobileNumber = mobileNumber
            }
        }

        sendOTP(mobileNumber)
    }

    /**
     * The loader is shown before the request and hidden in the callback for both outcomes. A
     * non-null id goes straight to verification; null opens a dialog where Retry calls this method
     * again and Continue moves on with verification skipped.
     */
    private fun sendOTP(mobileNumber: String) {
        DefaultLoader.show(activity)
        DocumentKYCUtils.generateMobileOTP(activity, mobileNumber) { opaqueString ->
            DefaultLoader.hide()

            if (opaqueString != null) {
                gotoNextScreen(mobileNumber, opaqueString, false)
            } else {
                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage(
                        """
                            There was a problem while verifying customer's Mobile Number. Do you want to create lead instead.
                            Press RETRY to verify again.
                            Press CONTINUE to skip verification and create lead directly.
                        """.trimIndent()
                    )
                    .addPositiveButton("Retry")
                    .addNegativeButton("Continue")
                    .addClickListener { buttonType ->
                        if (buttonType.isPositiveButtonClicked()) {
                            sendOTP(mobileNumber)
                        } else {
                            // opaqueString is null on this branch, and gotoNextScreen passes "NA"
                            // in its place.
                            gotoNextScreen(mobileNumber, opaqueString, true)
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * The verification fragment is added on top of this one rather than replacing it, and the
     * back-stack entry is named with this screen's tag so Back returns here. skipVerification is
     * set on the new instance before the transaction is committed.
     */
    private fun gotoNextScreen(mobileNumber: String, opaqueId: String?, shouldSkipVerification: Boolean) {
        activity?.let {
            it.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.move_right_in_activity,
                    R.anim.move_left_out_activity,
                    R.anim.move_left_in_activity,
                    R.anim.move_right_out_activity
                )
                .add(
                    R.id.fragmentContainer,
                    SOMobileVerificationFragment.newInstance(null, mobileNumber, opaqueId ?: "NA", OnBoardingSource.CO_APPLICANT).also { fragmentInstance ->
                        fragmentInstance.skipVerification = shouldSkipVerification
                    },
                    AddCoApplicantMainActivity.Screen.CA_MOBILE_VERIFICATION.tag
                )
                .addToBackStack(AddCoApplicantMainActivity.Screen.CA_BASIC_INFO.tag)
                .commit()
        }
    }
}
