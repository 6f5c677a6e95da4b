/*
 * Shows the signed-in user's call logs in a list and opens a call's detail screen when a row is
 * tapped. When the view is created, the fragment adds a filter condition for the current user and
 * fetches the logs through the V2 API, but only if it has no data yet. The parsed rows go into
 * `callListData`, which the inner adapter reads directly. `loadData` then switches between the
 * list and the empty-state view. A failed fetch shows a dialog that either retries the fetch or
 * leaves the screen.
 */
package com.dortavo.rmmanagement.modules.call

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.CallListItemBinding
import com.dortavo.rmmanagement.databinding.FragmentCallListBinding
import com.dortavo.rmmanagement.models.CallLog
import com.dortavo.rmmanagement.models.CallLogAdvanceFilter
import com.dortavo.rmmanagement.models.Condition
import com.dortavo.rmmanagement.models.EnCallObjectType
import com.dortavo.rmmanagement.models.EnCallStatus
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.show

class CallListFragment : Fragment() {

    private var _binding: FragmentCallListBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroy has cleared
     * `_binding`.
     */
    private val binding get() = checkNotNull(_binding)
    private lateinit var callListAdapter: CallListAdapter
    /**
     * Lives on the fragment instance rather than the view, so it outlasts view recreation (for
     * example, coming back from the detail screen) and lets `initializeViews` skip the network
     * call.
     */
    var callListData = ArrayList<CallLog>()
    private var callLogAdvanceFilter = CallLogAdvanceFilter()
    /**
     * A single instance that the identity check in `initializeViews` looks for, so it is added to
     * the filter at most once.
     */
    private val condition = Condition()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCallListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> goBack()
        }
        return true
    }

    private fun initializeViews() {
        activity?.title = "My Calls"
        binding.run {
            // `initializeViews` runs on every view creation, so without this identity check the
            // user id and the condition would be appended again each time.
            if (callLogAdvanceFilter.conditions.none { it === condition }) {
                condition.rso.add(PrefManager.userSfId)
                callLogAdvanceFilter.conditions.add(condition)
            }

            rvCallListData.layoutManager = LinearLayoutManager(requireContext())
            callListAdapter = CallListAdapter()
            rvCallListData.adapter = callListAdapter

            // An empty list means nothing has been fetched yet, or the last fetch returned no
            // rows, so it fetches again; otherwise it only rebinds the cached rows.
            if (callListData.isEmpty()) getCallList()
            else loadData()
        }
    }

    private fun getCallList() {
        // The loader is hidden as the first step of the callback, so it is cleared on both success
        // and failure.
        DefaultLoader.show(context = requireContext())
        val call = ApiService.createV2().getCallLogs(
            userId = PrefManager.userSourceId,
            authToken = PrefManager.sessionPasscode,
            callLogAdvanceFilter = callLogAdvanceFilter
        )

        NetworkingUtils.commonApiHelper(
            activity = activity,
            call = call
        ) { isSuccess, rootObject ->
            DefaultLoader.hide()
            // Stops here if the fragment is no longer on screen, so the callback does not touch
            // views or show dialogs after the user has left.
            if (!isVisible) return@commonApiHelper
            if (isSuccess && rootObject != null) {
                val jsonArray = rootObject.getJSONArray("content")
                // An empty "content" array leaves the existing list unchanged; a non-empty one
                // replaces it completely, with each JSON object mapped to CallLog by Gson.
                if (jsonArray.length() > 0) {
                    callListData.clear()
                    for (i in 0 until jsonArray.length()) {
                        callListData.add(
                            Gson().fromJson(
                                jsonArray.getJSONObject(i).toString(),
                                CallLog::class.java
                            )
                        )
                    }
                }
                // Called even when no rows came back, so the empty-state view is shown instead of
                // a blank list.
                loadData()
            } else DialogHelper(context = requireContext())
                .addTitle("Failure")
                .addMessage(
                    rootObject?.getMessage() ?: DEFAULT_ERROR_MESSAGE
                )
                .setCancelable(false)
                .addPositiveButton("Retry")
                .addNegativeButton("Cancel")
                .addClickListener { which ->
                    // -1 is the positive (Retry) button
                    if (which == -1) getCallList()
                    else goBack()
                }
                .show()
        }
    }

    private fun loadData() {
        if (callListData.size > 0) {
            binding.clEmpty.gone()
            binding.rvCallListData.show()
            // The whole list may have been replaced, so every row is rebound rather than only the
            // changed positions.
            callListAdapter.notifyDataSetChanged()
        } else {
            binding.clEmpty.show()
            binding.rvCallListData.gone()
        }
    }

    /**
     * Inner class, so it reads `callListData` and `requireContext()` straight from the fragment
     * instead of holding its own copy.
     */
    private inner class CallListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding =
                CallListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun getItemCount() = callListData.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val callLogData = callListData[position]

            if (holder is ItemViewHolder) {
                holder.binding.run {
                    tvReceiverNumber.text = callLogData.receiver
                    // The raw object name is shown first and replaced only when EnCallObjectType
                    // recognises it and supplies a display name.
                    tvObjectName.text = callLogData.objectName
                    EnCallObjectType.get(callLogData.objectName)?.let {
                        tvObjectName.text = it.displayName
                    }
                    // A status that EnCallStatus does not recognise leaves the icon and status
                    // text as they are. A known status tints both the icon and the status text
                    // with the same colour resource.
                    EnCallStatus.get(callLogData.status)?.let {
                        ivCall.setImageResource(it.icon)
                        ivCall.setColorFilter(
                            ContextCompat.getColor(requireContext(), it.textColor),
                            PorterDuff.Mode.SRC_IN
                        )
                        tvStatus.text = it.displayValue
                        tvStatus.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                it.textColor
                            )
                        )
                    }
                    // The timestamp is parsed with the yyyy_MM_dd_HH_mm_ss pattern and
                    // reformatted; a null createDateTime sets the text to null.
                    tvCallTime.text = callLogData.createDateTime?.let {
                        DateTimeUtils.getDateTime(
                            it,
                            inputFormat = DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                            outputFormat = DateTimeFormat.d_MMM_yyyy_AT_h_mm_a
                        )
                    }

                    cvMainContainer.setOnClickListener {
                        val optionsBuilder = NavOptions.Builder()
                            .setEnterAnim(R.anim.move_right_in_activity)
                            .setExitAnim(R.anim.move_left_out_activity)
                            .setPopEnterAnim(R.anim.move_left_in_activity)
                            .setPopExitAnim(R.anim.move_right_out_activity)
                            .build()
                        // The three arguments are checked only when the row is tapped, so a log
                        // missing an id, objectId or objectName throws IllegalStateException at
                        // that point.
                        val direction =
                            CallListFragmentDirections.actionCallListFragmentToCallDetailFragment(
                                checkNotNull(callLogData.id),
                                checkNotNull(callLogData.objectId),
                                checkNotNull(callLogData.objectName)
                            )
                        findNavController().navigate(direction, optionsBuilder)
                        // Logged after `navigate` returns, so the event is recorded only when
                        // navigation did not throw.
                        AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_CALL_DETAILS)
                    }
                }
            }
        }

        /**
         * Keeps the generated row binding so `onBindViewHolder` can fill the row's views after
         * checking the holder type.
         */
        private inner class ItemViewHolder(
            val binding: CallListItemBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }
}
