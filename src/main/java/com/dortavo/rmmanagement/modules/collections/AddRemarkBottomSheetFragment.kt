/*
 * Collects a remark in a bottom sheet and posts it to the server, choosing one of two requests by
 * the target's type. newInstance stores the target id, type and hfoId in fields and in the
 * arguments bundle, and onCreate reads them back from that bundle. When the type equals the CALL
 * key, the sheet also asks for a caller status and, only when that status is "Contacted", a
 * sub-status. validateAndContinue checks these fields and the remark before sending. A plain
 * remark goes through addRemark, which reports to the OnRemarkAddedListener; a call remark goes
 * through addCallRemark, which hands its result to CallMainActivity.updateOnSalesForce instead.
 */
package com.dortavo.rmmanagement.modules.collections

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentAddRemarkBottomSheetBinding
import com.dortavo.rmmanagement.models.RemarkDTO
import com.dortavo.rmmanagement.modules.call.CallMainActivity
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.EnRemarkObjectType
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.show
import org.json.JSONObject

class AddRemarkBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Compared against EnRemarkObjectType.CALL.key to pick the call form and the call request; any
     * other value, null included, takes the plain remark path.
     */
    var type: String? = null
    var id: String? = null
    var currentActivity: Activity? = null
    private var onRemarkAddedListener: OnRemarkAddedListener? = null
    /**
     * Sent as the "id" of a call remark, and it must be non-null on that path because
     * addCallRemark asserts it with !!.
     */
    var hfoId: String? = null

    // view binding
    private var _binding: FragmentAddRemarkBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {

        // creates the bottom sheet for the given remark target
        fun newInstance(objectId: String?, objectType: String?, currentActivity: Activity, hfoId: String?): AddRemarkBottomSheetFragment {
            val f = AddRemarkBottomSheetFragment()
            // The !! throws if the caller passes a null objectId, so no sheet is built without a
            // target id; objectType and hfoId may be null.
            f.id = objectId!!
            f.type = objectType
            f.currentActivity = currentActivity
            f.hfoId = hfoId
            // Kept in the arguments too, so a sheet the system rebuilds posts to the same target.
            f.arguments = Intent().putExtra("id", objectId).putExtra("type", objectType).putExtra("hfoId", hfoId).extras
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For an instance made by newInstance this rewrites the same values; for one rebuilt by
        // the system, whose fields start null, the bundle is the only source.
        arguments?.let { args ->
            id = args.getString("id")
            type = args.getString("type")
            hfoId = args.getString("hfoId")
        }
    }
    // view binder methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAddRemarkBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    // initializing the view
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    private fun initializeView() {
        with(binding) {
            // Only the CALL type shows the status field; the sub-status field is shown or hidden
            // separately by the status watcher below.
            if (type != EnRemarkObjectType.CALL.key) {
                tilCallerStatus.gone()
            } else {
                tilCallerStatus.show()
            }
            etRemark.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Each watcher clears its own field's error on the next edit, so an error set by
                // validateAndContinue goes away as soon as the user types.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tilRemark.error = null
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            etCallerStatus.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tilCallerStatus.error = null
                }

                override fun afterTextChanged(s: Editable?) {
                    // The sub-status field shows only when the trimmed status is exactly
                    // "Contacted"; picking any other entry hides it again, but its text is kept.
                    val callerStatus = etCallerStatus.text?.trim().toString()
                    if (callerStatus == "Contacted") {
                        binding.tilCallerSubStatus.show()
                    } else {
                        binding.tilCallerSubStatus.gone()
                    }
                }
            })
            etCallerSubStatus.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tilCallerSubStatus.error = null
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            fbSend.setOnClickListener { validateAndContinue() }
            cvCancel.setOnClickListener { dismiss() }
            // Both dropdowns list resource string arrays, and the watcher and validateAndContinue
            // compare the chosen text with the literal "Contacted", so that entry in caller_status
            // must match it exactly.
            etCallerStatus.setAdapter(
                ArrayAdapter(
                    requireActivity(),
                    android.R.layout.simple_spinner_dropdown_item,
                    arrayListOf(*resources.getStringArray(R.array.caller_status))
                )
            )
            etCallerSubStatus.setAdapter(
                ArrayAdapter(
                    requireActivity(),
                    android.R.layout.simple_spinner_dropdown_item,
                    arrayListOf(*resources.getStringArray(R.array.caller_sub_status))
                )
            )
        }
    }

    fun setOnRemarkAddedListener(listener: OnRemarkAddedListener) {
        onRemarkAddedListener = listener
    }

    /**
     * Checks stop at the first failing field, so only one error shows at a time: for a call,
     * status first, then sub-status when the status is "Contacted", then the remark for every
     * type.
     */
    private fun validateAndContinue() {
        // The keyboard closes on every tap of send, whether or not the input then passes.
        hideKeyboard(requireView())
        binding.apply {
            if (type == EnRemarkObjectType.CALL.key) {
                if (!etCallerStatus.text?.trim().toString().isValid()) {
                    tilCallerStatus.error = getString(R.string.please_select_caller_status)
                    return
                }
                if (etCallerStatus.text.toString() == "Contacted" && !etCallerSubStatus.text.toString().isValid()) {
                    tilCallerSubStatus.error = getString(R.string.please_select_caller_sub_status)
                    return
                }
            }
            if (!etRemark.text?.trim().toString().isValid()) {
                tilRemark.error = getString(R.string.please_enter_your_remark)
                return
            }
            if (type == EnRemarkObjectType.CALL.key) {
                addCallRemark()
            } else {
                addRemark()
            }
        }
    }

    /**
     * Builds the DTO from the target fields and the logged-in user held in PrefManager, shows the
     * loader and posts through the V2 API; the callback hides the loader before handling either
     * outcome.
     */
    private fun addRemark() {
        val remarkDTO = RemarkDTO()
        remarkDTO.apply {
            objectId = this@AddRemarkBottomSheetFragment.id
            objectName = type
            // The remark is sent untrimmed; validation only required the trimmed text to be valid.
            remark = binding.etRemark.text.toString()
            sfUserId = PrefManager.userSfId
            ownerName = PrefManager.userName
        }

        DefaultLoader.show(activity)
        NetworkingUtils.commonApiHelper(
            activity,
            ApiService.Factory.createV2().addRemark(remarkDTO)
        ) { success: Boolean, response: JSONObject? ->
            DefaultLoader.hide()
            // Success needs both a true flag and a non-null body; a true flag with a null response
            // still opens the failure dialog.
            if (success && response != null) {
                dismiss()
                CustomViewHelper.showToastForTask(binding.remarkMainContainer, "Remark added successfully!")
                AnalyticsHelper.logEvent(AnalyticsEvent.REMARK_ADDED)
                onRemarkAddedListener?.onRemarkAdded(true)
            } else {
                // The dialog can't be cancelled, so the user must choose: Retry posts again and
                // Cancel reports false to the listener and closes the sheet.
                DialogHelper(requireContext())
                    .addTitle("Failure")
                    .addMessage(response?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which: Int ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Each retry rereads the remark text, builds a fresh DTO and shows the
                            // loader again, so repeated failures can return to this dialog any
                            // number of times.
                            addRemark()
                        } else {
                            onRemarkAddedListener?.onRemarkAdded(false)
                            dismiss()
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Sends hfoId, the remark and the user id as a map to the call-log endpoint.
     */
    private fun addCallRemark() {
        val map = HashMap<String, String>()
        // The !! throws for a call-type sheet opened without an hfoId, before any request is sent.
        map["id"] = hfoId!!
        map["remark"] = binding.etRemark.text.toString()
        map["userId"] = PrefManager.userSfId
        // This request shows no loader, and success logs the event without dismissing the sheet.
        // The sheet may be closed before the answer comes, so the answer uses the values and the
        // activity read here, not the sheet's views.
        val callerStatus = binding.etCallerStatus.text.toString()
        val callerSubStatus = binding.etCallerSubStatus.text.toString()
        val hostActivity = requireActivity()
        NetworkingUtils.commonApiHelper(activity, ApiService.Factory.createV2().addCallLogRemark(map as HashMap<String, Any>)) { success: Boolean, response: JSONObject? ->
            if (success && response != null) {
                val activity = CallMainActivity()
                activity.updateOnSalesForce(
                    this.id!!, map["remark"]!!,
                    callerStatus, callerSubStatus, hostActivity
                )
                AnalyticsHelper.logEvent(AnalyticsEvent.CALL_LOG_REMARK_ADDED)
            } else {
                // Offers only Okay: unlike addRemark there is no retry and no listener callback.
                DialogHelper(hostActivity)
                    .addTitle("Failure")
                    .addMessage(response?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Okay")
                    .show()
            }
        }
    }

    /**
     * Tells the host how a plain remark ended: true after a successful post, false when the user
     * cancels the failure dialog; call remarks never call it.
     */
    interface OnRemarkAddedListener {
        fun onRemarkAdded(success: Boolean)
    }
}
