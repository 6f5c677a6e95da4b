/*
 * Shows one branch's details for an id taken from the navigation arguments. initializeViews reads
 * the id and either rejects it with a dialog that navigates back or calls getBranchDetails.
 * getBranchDetails shows a loader and sends the query built by getBranchDetailsFromSF. The
 * response callback fills the text views and stores coordinates and phone numbers in fields, which
 * the direction and call handlers read when tapped. On a failed request, a dialog that cannot be
 * dismissed lets the user retry or leave, and the binding exists only between onCreateView and
 * onDestroy.
 */
package com.dortavo.rmmanagement.common.branchlocator

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.dortavo.rmmanagement.databinding.FragmentBranchDetailsBinding
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.isValidData
import com.dortavo.rmmanagement.utilities.show
import org.json.JSONArray

class BranchDetailsFragment : Fragment() {

    /**
     * Backing field for binding; it is null outside the window from inflation to onDestroy, which
     * the query callback checks.
     */
    private var _binding: FragmentBranchDetailsBinding? = null

    /**
     * Throws while _binding is null, so it may only be read while the view exists.
     */
    private val binding get() = _binding!!

    val args: BranchDetailsFragmentArgs by navArgs()
    /**
     * Copied from args in initializeViews and read by getBranchDetailsFromSF when it builds the
     * WHERE clause.
     */
    private var branchId: String? = null

    /**
     * These four fields are set only by the query callback, so they stay null until a response
     * arrives; the click handlers read them at tap time.
     */
    private var lat: String? = null
    private var long: String? = null
    private var primaryNumber: String? = null
    private var secondaryNumber: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBranchDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() {
        args.let { branchId = it.branchId }
        // Validating branch id
        if (!branchId.isValid()) {
            // With an invalid id no query is sent, and the positive button navigates back.
            DialogHelper(requireContext())
                .addTitle("Hi There!")
                .addMessage("Invalid branch id found")
                .addPositiveButton("Okay")
                .addClickListener { which ->
                    if (which.isPositiveButtonClicked())
                        this.goBack()
                }
                .show()
        } else {
            getBranchDetails()
        }

        // The handlers are attached whether or not a query ran, and each reads the fields as they
        // are when tapped.
        binding.clDirection.setOnClickListener {
            if(lat.isValidData() && long.isValidData()) {
                // Example: lat 19.07 and long 72.87 give destination=19.07,72.87 with driving
                // mode, opened by any app that handles the view intent.
                val mapRequest = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${lat},${long}&travelmode=driving")
                startActivity(Intent(Intent.ACTION_VIEW,mapRequest))
            }
            else {
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage("No direction found")
                    .addPositiveButton("Okay")
                    .show()
            }
        }
        binding.fabCallButton.setOnClickListener {
            if(primaryNumber.isValid()) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                val dialIntent: Intent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse("tel:" + primaryNumber)
                startActivity(dialIntent)
            }else {
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage("No mobile number found")
                    .addPositiveButton("Okay")
                    .show()
            }
        }

        binding.fabCallButtonSec.setOnClickListener {
            if(secondaryNumber.isValid()) {
                val dialIntent: Intent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse("tel:" + secondaryNumber)
                startActivity(dialIntent)
            }else {
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage("No mobile number found")
                    .addPositiveButton("Okay")
                    .show()
            }
        }

    }


    private fun getBranchDetails() {
        val salesforceQuery = getBranchDetailsFromSF()
        DefaultLoader.show(requireContext())
        SalesforceRestUtils.performQuery(
            activity,
            salesforceQuery.toString()
        ) { jsonObject, error ->
            DefaultLoader.hide()
            // The callback can arrive after onDestroy has released the binding; returning here
            // keeps binding from being read while null.
            if (_binding == null) return@performQuery
            binding.svMain.show()
            if (jsonObject != null) {
                val jsonArray: JSONArray = jsonObject.getJSONArray("records")
                // An empty records array leaves the views as inflated and every stored field null.
                if (jsonArray.length() > 0) {
                    // Each record overwrites the same views and fields, so with several records
                    // the last one is what stays shown and is used by the buttons.
                    for (index in 0 until jsonArray.length()) {


                        binding.tvBranchName.text = jsonArray.getJSONObject(index).optString("Name")
                        this.activity?.title = binding.tvBranchName.text
                        // The raw value is kept in the field even when the view shows NA, and the
                        // call handler checks it again before dialing.
                        primaryNumber = jsonArray.optJSONObject(index).optString("Branch_Primary_Landline__c","NA")
                        if(primaryNumber.isValid()) {
                            binding.tvMobileNumber.text = primaryNumber
                        } else {
                            binding.tvMobileNumber.text = "NA"
                        }

                        secondaryNumber = jsonArray.optJSONObject(index).optString("Branch_Secondary_Landline__c","NA")
                        if(secondaryNumber.isValid()) {
                            binding.tvMobileNumberSec.text = secondaryNumber
                        } else {
                            binding.tvMobileNumberSec.text = "NA"
                        }

                        binding.tvPhysical.text = jsonArray.getJSONObject(index).optString("HFFC_Physical_Branch__c","NA")

                        // optJSONObject yields null when the related manager object is absent, so
                        // both name and email then fall back to NA.
                        binding.tvManagerName.text = jsonArray.getJSONObject(index).optJSONObject("BM_BMD__r")?.optString("Name") ?: "NA"

                        binding.tvEmail.text = jsonArray.getJSONObject(index).optJSONObject("BM_BMD__r")?.optString("Email") ?: "NA"

                        val stringBuilder  = StringBuilder()
                        stringBuilder.apply {
                            append(jsonArray.getJSONObject(index).optString("Branch_Address_line_1__c"))
                            append(" " + jsonArray.getJSONObject(index).optString("Branch_Address_line_2__c"))
                            append(" " + jsonArray.getJSONObject(index).optString("Branch_City__c"))
                            append(" " + jsonArray.getJSONObject(index).optString("Branch_Pincode__c"))
                            append(" " + jsonArray.getJSONObject(index).optString("Branch_State__c"))
                        }

                        binding.tvAddress.text = stringBuilder

                        // No fallback is given here, so a missing coordinate becomes an empty
                        // string and the direction handler decides whether it can be used.
                        lat = jsonArray.getJSONObject(index).optString("Branch_Geo_Location__Latitude__s")
                        long = jsonArray.getJSONObject(index).optString("Branch_Geo_Location__Longitude__s")

                    }
                }
            } else {
                // When the request fails without an error text, the default message is shown
                // instead.
                val serverMessage = error ?: DEFAULT_ERROR_MESSAGE
                // Not cancelable, so the user must choose: retry calls getBranchDetails again,
                // which shows the loader and resends the same query.
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(serverMessage)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener { which ->
                        when(which) {
                            -1 -> getBranchDetails()
                            else -> {
                                // Any button other than the retry value leaves the screen through
                                // the activity's back handling.
                                activity?.onBackPressed()
                            }
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Builds the SOQL text with a fixed field list and returns the builder, which the caller turns
     * into a string.
     */
    private fun getBranchDetailsFromSF() : StringBuilder {
        // Escape the id so it cannot break out of the SOQL string literal
        val safeBranchId = branchId?.replace("\\", "\\\\")?.replace("'", "\\'")
        val stringBuilder = StringBuilder()
            .append("SELECT Branch_Address_line_1__c,Branch_Address_line_2__c,Branch_City__c,Branch_Geo_Location__Latitude__s,Branch_Geo_Location__Longitude__s,Branch_Pincode__c,Branch_Primary_Landline__c,Branch_Secondary_Landline__c,Branch_State__c,Id,Name,BM_BMD__r.Id,BM_BMD__r.Name,BM_BMD__r.Email,Branch_Code__c,Branch_Status__c,HFFC_Physical_Branch__c")
            .append(" FROM ${SalesforceObjectType.BRANCH.value}")
            .append(" WHERE Branch__c.Id = '$safeBranchId'")
        return stringBuilder
    }

}
