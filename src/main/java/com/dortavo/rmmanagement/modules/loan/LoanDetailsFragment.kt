/*
 * Looks up one loan by an ID typed into a search box, shows its details on a card, and lists and
 * adds the remarks attached to it. A search runs through validateAndProcess into getLoanDetails,
 * which fetches the loan, stores it in loanDetails, fills the card through populateData and then
 * calls getRemarks. The DefaultLoader shown for the lookup stays up until the remarks response
 * arrives or the lookup fails. getRemarks refills the shared remarks list that RemarkListAdapter
 * reads, and it runs again whenever the add-remark sheet reports back.
 */
package com.dortavo.rmmanagement.modules.loan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentLoanDetailsBinding
import com.dortavo.rmmanagement.databinding.RemarkListItemBinding
import com.dortavo.rmmanagement.models.Loan
import com.dortavo.rmmanagement.models.RemarkDTO
import com.dortavo.rmmanagement.modules.collections.AddRemarkBottomSheetFragment
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.EnLoanStatus
import com.dortavo.rmmanagement.utilities.EnRemarkObjectType
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.getValidString
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.uppercased

class LoanDetailsFragment : Fragment() {
    private var _binding: FragmentLoanDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroy, where _binding is set and cleared; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Created in initializeView, which must run before any getRemarks callback calls
     * notifyDataSetChanged on it.
     */
    private lateinit var remarkListAdapter: RemarkListAdapter
    /**
     * Read directly by RemarkListAdapter by position, so it must be changed only together with a
     * notifyDataSetChanged call.
     */
    var remarks = arrayListOf<RemarkDTO>()
    /**
     * Starts empty and is replaced after each successful lookup; the add-remark button uses its
     * sfId.
     */
    var loanDetails = Loan()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLoanDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeView() {
        this.activity?.title = "Loan Details"

        binding.apply {
            // Returning true consumes every editor action, not only IME_ACTION_SEARCH, so other
            // keys do nothing further.
            etSearchBox.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        validateAndProcess()
                    }
                }
                true
            }

            optionSearch.setOnClickListener {
                validateAndProcess()
            }

            cvBack.setOnClickListener {
                activity?.finish()
            }

            rvRemark.layoutManager = LinearLayoutManager(requireContext())
            // With nested scrolling off, the list does not take part in its parent's nested
            // scrolling.
            rvRemark.isNestedScrollingEnabled = false
            remarkListAdapter = RemarkListAdapter()
            rvRemark.adapter = remarkListAdapter

            fabNewRemark.setOnClickListener {
                AnalyticsHelper.logEvent(AnalyticsEvent.ADD_REMARK_FROM_LOAN)
                val addRemarkBottomSheetFragment =
                    AddRemarkBottomSheetFragment.newInstance(
                        loanDetails.sfId,
                        EnRemarkObjectType.LOAN.key,
                        requireActivity(),
                        null,
                    )

                // The listener ignores the success flag and reloads remarks for the current loan
                // either way.
                addRemarkBottomSheetFragment.setOnRemarkAddedListener(
                    object : AddRemarkBottomSheetFragment.OnRemarkAddedListener {
                        override fun onRemarkAdded(success: Boolean) {
                            getRemarks(loanDetails.sfId)
                        }
                    },
                )

                activity?.supportFragmentManager?.let { it1 ->
                    addRemarkBottomSheetFragment.show(it1, "addRemarkBottomSheetFragment")
                }
            }
        }
    }

    private fun validateAndProcess() {
        val loanId = binding.etSearchBox.text.toString().trim()
        // The isEmpty check is already covered by the length test; any trimmed input of 0 to 5
        // characters shows the dialog and makes no request.
        if (loanId.isEmpty() || loanId.length < 6) {
            DialogHelper(requireContext())
                .addTitle("Hi There!")
                .addMessage("Please enter at least 6 characters")
                .addPositiveButton("Okay")
                .show()
        } else {
            // The "LAI-" prefix is always added here, so "123456" is sent on as "LAI-123456".
            getLoanDetails("LAI-$loanId")
        }
    }

    private fun getLoanDetails(loanId: String) {
        val temp = loanId.uppercased()
        // The prefix check is made on the result of uppercased, but the fallback builds from the
        // unconverted loanId.
        val lai = if (temp.startsWith("LAI-")) temp else "LAI-$loanId"
        DefaultLoader.show(activity)
        val call = ApiService.create().getLoanDetail(lai)
        // On success with a "loanDetails" object, the loader is not hidden here; getRemarks hides
        // it when its own response arrives.
        NetworkingUtils.commonApiHelper(activity, call) { success, response ->
            if (response != null && success) {
                binding.apply {
                    tvNoLoanFound.gone()
                    val data = response.optJSONObject("loanDetails")
                    if (data != null) {
                        loanDetails = Gson().fromJson(data.toString(), Loan::class.java)
                        getRemarks(loanDetails.sfId)
                        populateData(loanDetails)
                    } else {
                        DefaultLoader.hide()
                        tvNoLoanFound.show()
                        rlLoanDetails.gone()
                    }
                    // The search box is cleared only on a successful response, so the text stays
                    // after a failure for another try.
                    etSearchBox.text = "".toEditable()
                }
            } else {
                DefaultLoader.hide()
                // A non-null failure response shows the empty state quietly; only a null response
                // also raises the error dialog.
                if (response != null) {
                    binding.apply {
                        tvNoLoanFound.show()
                        rlLoanDetails.gone()
                        fabNewRemark.gone()
                    }
                } else {
                    showDefaultErrorDialog()
                }
            }
        }
    }

    /**
     * Hides the card and the add button as well as showing the dialog, so no earlier loan stays on
     * screen after a failed call.
     */
    private fun showDefaultErrorDialog() {
        binding.apply {
            tvNoLoanFound.show()
            rlLoanDetails.gone()
            fabNewRemark.gone()
        }
        DialogHelper(requireContext())
            .addTitle("Failure")
            .addMessage(DEFAULT_ERROR_MESSAGE)
            .addPositiveButton("Ok")
            .show()
    }

    private fun populateData(loanDetails: Loan) {
        binding.apply {
            tvNoLoanFound.gone()
            rlLoanDetails.show()
            fabNewRemark.show()
            tvLoanAccountNumber.text = loanDetails.loanAccountNumber
            tvOpportunityName.text = loanDetails.opportunityName.getValidString(resources.getString(R.string.placeholder_dash))

            // Joins the product type and subtype: "Home" and "Top-up" give "Home - Top-up", and a
            // subtype alone gives " - Top-up".
            StringBuilder().apply {
                if (loanDetails.productType.isValid()) {
                    append(loanDetails.productType)
                }
                if (loanDetails.productSubType.isValid()) {
                    append(" - ")
                    append(loanDetails.productSubType)
                }
                tvProductDetails.text = this
            }

            // A null status skips both the colouring and the status text, so the previous loan's
            // colours and status stay on screen.
            loanDetails.loanStatus?.let {
                setLoanCardColors(EnLoanStatus.get(it))
                tvLoanStatus.text = it
            }

            // A rate of 0 or below shows the dash, not the last loan's rate; 8.5 shows as "8.5%".
            if (loanDetails.interestRate > 0.0) {
                tvInterestRate.text = "${loanDetails.interestRate}%"
            } else tvInterestRate.text = resources.getString(R.string.placeholder_dash)

            if (loanDetails.emiAmount > 0.0) {
                tvEmiAmount.text = loanDetails.emiAmount.currencyString()
            } else tvEmiAmount.text = resources.getString(R.string.placeholder_dash)

            // The test is against -1, so a tenure of 0 shows "0 Months" and only negative values
            // show the dash.
            if (loanDetails.totalTenure > -1) {
                tvTotalTenure.text = "${loanDetails.totalTenure} Months"
            } else tvTotalTenure.text = resources.getString(R.string.placeholder_dash)

            if (loanDetails.remainingTenure > -1) {
                tvLeftTenure.text = "${loanDetails.remainingTenure} Months"
            } else tvLeftTenure.text = resources.getString(R.string.placeholder_dash)
        }
    }

    private inner class RemarkListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder = ItemViewHolder(RemarkListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            val remarkDTO = remarks[position]
            if (holder is ItemViewHolder) {
                holder.binding.apply {
                    tvName.text = remarkDTO.ownerName
                    // Shows the first character of the owner name, or an empty string when the
                    // name is null or empty.
                    tvInitialNameLetter.text = remarkDTO.ownerName?.firstOrNull()?.toString().orEmpty()
                    // A null createDatetime leaves the text null; otherwise it is reformatted from
                    // the yyyy_MM_dd_HH_mm_ss pattern to d_MMM_hh_mm_a.
                    tvRemarkDatetime.text =
                        remarkDTO.createDatetime?.let {
                            DateTimeUtils.getDateTime(
                                it,
                                DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                                DateTimeFormat.d_MMM_hh_mm_a,
                            )
                        }

                    val cardColors =
                        arrayOf(
                            R.color.card1,
                            R.color.card2,
                            R.color.card3,
                            R.color.card4,
                            R.color.card5,
                        )
                    // The avatar colour cycles through the five colours by position, so row 7 gets
                    // index 2, card3, whatever the owner.
                    val ind = (position) % 5
                    cvInitialNameLetter.setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            cardColors[ind],
                        ),
                    )
                    tvRemark.text = remarkDTO.remark
                }
            }
        }

        override fun getItemCount(): Int = remarks.size

        private inner class ItemViewHolder(
            val binding: RemarkListItemBinding,
        ) : RecyclerView.ViewHolder(binding.root)
    }


    internal fun getRemarks(sfId: String?) {
        // Remarks are requested by the loan's sfId together with the LOAN object type.
        val remarkDTO = RemarkDTO().apply {
            objectId = sfId
            objectName = EnRemarkObjectType.LOAN.key
        }
        val call = ApiService.createV2().getRemarks(remarkDTO)
        NetworkingUtils.commonApiHelper(
            activity,
            call,
        ) { success, response ->
            DefaultLoader.hide()
            if (success && response != null) {
                // The list is cleared only on success, so a failed call keeps the previous remarks
                // on screen.
                remarks.clear()
                // getJSONArray throws a JSONException when the "remarks" key is missing, unlike
                // the optJSONObject lookup used for the loan.
                val data = response.getJSONArray("remarks")
                val length = data.length()
                if (length > 0) {
                    for (i in 0 until length) {
                        remarks.add(Gson().fromJson(data.getJSONObject(i).toString(), RemarkDTO::class.java))
                    }
                }
                if (remarks.isEmpty()) {
                    binding.clRemark.gone()
                } else {
                    binding.clRemark.show()
                }
            }

            // The keyboard is hidden and the list refreshed after every response, success or not.
            hideKeyboard(binding.root)

            remarkListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Each EnLoanStatus supplies its own primary, background, secondary and accent colours, which
     * are applied to the card text, card, status label background and status text.
     */
    private fun setLoanCardColors(loanStatus: EnLoanStatus) {
        binding.apply {
            tvLoanAccountNumber.setTextColor(resources.getColor(loanStatus.primaryColor, null))
            tvProductDetails.setTextColor(resources.getColor(loanStatus.primaryColor, null))
            tvOpportunityName.setTextColor(resources.getColor(loanStatus.primaryColor, null))
            cardBasicLoanDetails.setCardBackgroundColor(resources.getColor(loanStatus.backgroundColor, null))
            tvLoanStatus.setBackgroundColor(resources.getColor(loanStatus.secondaryColor, null))
            tvLoanStatus.setTextColor(resources.getColor(loanStatus.accent, null))
        }
    }
}
