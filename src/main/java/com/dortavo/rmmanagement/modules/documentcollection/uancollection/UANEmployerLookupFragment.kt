/*
 * Shows the employers linked to one UAN and hands the chosen employer's name back to the hosting
 * activity. newInstance stores the UAN and mobile number both in fields and in the arguments, and
 * onCreate reads them back from the arguments. onViewCreated stops with a dialog that goes back if
 * either value is "NA". Otherwise it sets up the list and asks DocumentKYCUtils for employer
 * details. The completion callback either refills employerData, which the inner adapter reads by
 * position, or offers Retry or Cancel. An item's select button sets RESULT_OK with a
 * "selectedItem" extra and finishes the activity.
 */
package com.dortavo.rmmanagement.modules.documentcollection.uancollection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentUanemployerLookupBinding
import com.dortavo.rmmanagement.databinding.UanEmplyerRecyclerViewItemBinding
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.DocumentKYCUtils
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked

class UANEmployerLookupFragment : Fragment() {

    private var _binding: FragmentUanemployerLookupBinding? = null
    /**
     * Non-null view of _binding. It throws if read before onCreateView runs or after onDestroy
     * clears the field.
     */
    private val binding get() = _binding!!
    private lateinit var uanDetailListAdapter: UANDetailListAdapter
    private var uan: String = "NA"
    private var mobileNumber: String = "NA"
    /**
     * Backing list that the adapter reads directly. Each successful lookup clears and refills it,
     * so the adapter must be notified after every change.
     */
    private var employerData = ArrayList<EmployerData>()


    companion object {
        // Values are written into fields and kept in the arguments for a recreated fragment; both
        // default to "NA", which makes onViewCreated show the invalid-input dialog.
        fun newInstance(uan: String = "NA", mobileNumber: String = "NA"): UANEmployerLookupFragment {
            val fragment = UANEmployerLookupFragment()
            fragment.uan = uan
            fragment.mobileNumber = mobileNumber
            // The Intent serves only to build a Bundle of extras holding both values under the
            // keys that onCreate reads.
            fragment.arguments = Intent()
                .putExtra("uan", uan)
                .putExtra("mobileNumber", mobileNumber)
                .extras
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After the fragment is recreated, the fields are back at "NA", so these arguments restore
        // them. The current field value is the fallback when a key is missing.
        arguments?.let { args ->
            uan = args.getString("uan", uan)
            mobileNumber = args.getString("mobileNumber", mobileNumber)
        }
    }

    /**
     * One row of the employer list, parsed from one JSON object of the lookup response.
     */
    private class EmployerData(val employerName: String,
                       val membershipId: String,
                       val settlement: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            it.title = UANLookupMainActivity.Screen.UAN_EMPLOYER_LOOKUP.title
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentUanemployerLookupBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        // Returning here skips initializeView, so neither the adapter nor the lookup is started.
        // The dialog cannot be cancelled, so the user must press Ok, which navigates back.
        if (uan == "NA") {
            DialogHelper(activity).addTitle("Hi There!").addMessage("Invalid UAN number")
                .addPositiveButton("Ok")
                .setCancelable(false)
                .addClickListener { _ ->
                    activity?.onBackPressed()
                }.show()
            return
        }

        if (mobileNumber == "NA") {
            DialogHelper(activity).addTitle("Hi There!").addMessage("Invalid Mobile number")
                .addPositiveButton("Ok")
                .setCancelable(false)
                .addClickListener { _ ->
                    activity?.onBackPressed()
                }.show()
            return
        }

        initializeView()
        getUANEmployerDetails()
    }

    private fun initializeView() {
        binding.apply {
            employerRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            uanDetailListAdapter = UANDetailListAdapter()
            employerRecyclerView.adapter = uanDetailListAdapter
            // The list is still empty here, so the rows only appear once the lookup completes.
            uanDetailListAdapter.notifyDataSetChanged()
        }
    }

    private fun getUANEmployerDetails() {
        binding.apply {
            // The loader is shown before the request and hidden at the start of the completion, on
            // both success and failure.
            DefaultLoader.show(activity)
            tvStatus.text = getString(R.string.searching)
            DocumentKYCUtils.getUANEmployerDetails(activity, mobileNumber, uan, completion = { employerDetails, errorMessage ->
                DefaultLoader.hide()
                if (employerDetails != null) {
                    tvStatus.text = getString(R.string.employer_result_for_uan, uan)
                    // Clearing first keeps repeated lookups from adding the same employers twice.
                    employerData.clear()
                    for (i in 0 until employerDetails.length()) {
                        employerDetails.getJSONObject(i).apply {
                            // org.json getString throws when "estName" or "membershipId" is
                            // absent. optBoolean falls back to false when the "settelment" key is
                            // missing or not a boolean.
                            employerData.add(EmployerData(this.getString("estName"),
                                this.getString("membershipId"),
                                this.optBoolean("settelment", false)
                            ))
                        }
                    }
                    uanDetailListAdapter.notifyDataSetChanged()
                } else {
                    tvStatus.text = getString(R.string.no_result_found)
                    // Retry calls this method again, which shows the loader and "searching" status
                    // again. Cancel navigates back.
                    DialogHelper(activity).addTitle("Failure").addMessage(errorMessage ?: DEFAULT_ERROR_MESSAGE)
                        .setCancelable(false)
                        .addPositiveButton("Retry").addNegativeButton("Cancel")
                        .addClickListener { index ->
                            if (index.isPositiveButtonClicked()) {
                                getUANEmployerDetails()
                            } else {
                                activity?.onBackPressed()
                            }
                        }.show()
                }
            })
        }
    }

    private inner class UANDetailListAdapter: RecyclerView.Adapter<UANDetailListAdapter.ItemViewHolder>() {
        inner class ItemViewHolder(val binding: UanEmplyerRecyclerViewItemBinding): RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = UanEmplyerRecyclerViewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false)
            return ItemViewHolder(binding)
        }

        /**
         * Reads the shared list directly, so the row count changes only when notifyDataSetChanged
         * is called after a refill.
         */
        override fun getItemCount() = employerData.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val employer = employerData[position]
            holder.binding.apply {
                tvEmplyerName.text = employer.employerName
                tvMembershipId.text = employer.membershipId
                // The flag is displayed as the text "true" or "false".
                tvSettlement.text = employer.settlement.toString()

                // Only the employer name is returned to the caller. The membership id and
                // settlement flag are not passed back.
                buttonSelect.setOnClickListener {
                    val resultIntent = Intent().apply {
                        putExtra("selectedItem", employer.employerName)
                    }
                    activity?.setResult(Activity.RESULT_OK, resultIntent)
                    activity?.finish()
                }
            }
        }
    }
}
