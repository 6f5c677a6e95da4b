/*
 * A bottom sheet collects the date of birth, gender and address that an uploaded document still
 * lacks, and writes them into the AppDocument handed to newInstance. Three flags from
 * AppUploadDocFragment's companion decide which sections are shown and which checks run on Done,
 * so display and validation always follow the same flags. Date of birth and gender go into the
 * document as soon as they are picked. The address fields are copied only on Done, each after its
 * own check. The first failing check shows a dialog and stops, so the delegate is called only when
 * every asked field passes.
 */
package com.dortavo.rmmanagement.modules.opportunity.applicants.appdocument

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.OnCompleteListener
import com.dortavo.rmmanagement.databinding.InputRemainingContactDetailsBinding
import com.dortavo.rmmanagement.databinding.SimpleTwoButtonToggleBinding
import com.dortavo.rmmanagement.models.AppDocument
import com.dortavo.rmmanagement.modules.opportunity.applicants.appdocument.AppUploadDocFragment.Companion.shouldAskAddress
import com.dortavo.rmmanagement.modules.opportunity.applicants.appdocument.AppUploadDocFragment.Companion.shouldAskDOB
import com.dortavo.rmmanagement.modules.opportunity.applicants.appdocument.AppUploadDocFragment.Companion.shouldAskGender
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.validString

class MissingDocDataDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * The values are assigned to the new instance rather than to an arguments bundle, so a
         * fragment the system recreates has none and closes itself.
         */
        fun newInstance(appDocument: AppDocument, delegate: OnCompleteListener): MissingDocDataDialogFragment {
            return MissingDocDataDialogFragment().also {
                it.appDocument = appDocument
                it.delegate = delegate
            }
        }
    }

    /**
     * Nullable so onDestroy can release it; the non-null getter below throws if read before
     * onCreateView or after onDestroy.
     */
    private var _binding: InputRemainingContactDetailsBinding? = null
    private val binding: InputRemainingContactDetailsBinding
        get() = _binding!!

    private lateinit var _bindingButton: SimpleTwoButtonToggleBinding
    private val bindingButton: SimpleTwoButtonToggleBinding
        get() = _bindingButton

    /**
     * Stays null unless newInstance set it, which onViewCreated treats as the sign of a rebuilt
     * sheet.
     */
    private var delegate: OnCompleteListener? = null
    /**
     * Starts as an empty AppDocument until newInstance assigns the caller's object; the sheet then
     * changes that object's userInfo directly, so the caller sees every edit.
     */
    var appDocument: AppDocument = AppDocument()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = InputRemainingContactDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        // A sheet the system rebuilds (after a rotation) has neither the document nor the
        // delegate, so it closes; the rebuilt upload screen asks again with a new one.
        if (delegate == null) return dismiss()

        initializeView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeView() {
        val binding = binding
        // The shared personal-details container appears if either field is asked; each field
        // inside it is shown only by its own flag below.
        if (shouldAskGender || shouldAskDOB) {
            binding.personalDetailsInputLayout.show()
        }

        if (shouldAskDOB) {
            binding.dateOfBirthInputLayout.show()
        }

        if (shouldAskGender) {
            binding.genderLayout.show()
        }

        if (shouldAskAddress) {
            binding.addressInputLayout.show()
            val address = appDocument.userInfo.address

            binding.etAddressCity.text = address.city.validString("").toEditable()
            binding.etAddressStreet.text = address.street.validString("").toEditable()
            binding.etAddressPostalCode.text = address.postalCode.validString("").toEditable()

            // Preselect the spinner entry matching the saved state, ignoring case and surrounding spaces
            val stateList = resources.getStringArray(R.array.state_array)
            // Stays null when no entry matches, for example when the saved state is blank, and the
            // spinner then keeps its default selection.
            var selectedState : String? = null
            for (state in stateList) {
                if (state.lowercased().trim() == address.state.validString().lowercased().trim()) {
                    selectedState = state
                    break
                }
            }

            selectedState?.let {
                // The loop stops at the first match, and indexOf also returns the first equal
                // entry, so both point at the same position.
                binding.spinnerAddressState.setSelection(stateList.indexOf(it))
            }
        }

        binding.etDateOfBirthValue.setOnClickListener {
            // The callback gets the picked date already formatted with slashes, day first. It
            // stores the date in the document and in the field, so onDonePressed reads the same
            // value back.
            DateTimeUtils.openDatePicker(
                requireContext(),
                outputFormat = DateTimeFormat.dd_MM_yyyy_slash,
                buttonText = "Set DOB",
                setMax18 = true,
                shouldSetMinDate = false
            ) {
                appDocument.userInfo.dob = it
                binding.etDateOfBirthValue.text = it.toEditable()
            }
        }

        // Only check events set a value; an uncheck leaves the earlier choice in the document. A
        // checked id that matches neither button changes nothing.
        binding.genderToggle.addOnButtonCheckedListener { toggleButton, checkedId, isChecked ->
            if (isChecked) {
                if (checkedId == binding.buttonMale.id) {
                    appDocument.userInfo.gender = "Male"
                } else if (checkedId == binding.buttonFemale.id) {
                    appDocument.userInfo.gender = "Female"
                }
            }
        }

        // Both Done buttons run the same checks, so the sheet can be confirmed from the top or the
        // bottom.
        binding.btDone.setOnClickListener {
            onDonePressed()
        }

        binding.btDoneTop.setOnClickListener {
            onDonePressed()
        }
    }

    /**
     * Checks run in a fixed order: date of birth, gender, street, city, postal code, then state. A
     * failure returns early, but values written by earlier checks stay in the document.
     */
    private fun onDonePressed() {
        val binding = binding

        if (shouldAskDOB) {
            binding.etDateOfBirthValue.text?.toString()?.trim()?.let {
                if (it.isEmpty()) {
                    DialogHelper(activity as Context).addTitle("Hi There!").addMessage(getString(R.string.date_of_birth_validation))
                            .addPositiveButton("Okay")
                            .show()
                    return
                }
                appDocument.userInfo.dob = it
            }
        }

        if (shouldAskGender) {
            // Gender is read from the document, not from the toggle. A gender the document already
            // held passes even if no button was pressed.
            if (appDocument.userInfo.gender.isValid().not()) {
                DialogHelper(activity as Context).addTitle("Hi There!").addMessage(getString(R.string.gender_validation))
                    .addPositiveButton("Okay")
                    .show()
                return
            }
        }

        if (shouldAskAddress) {
            binding.etAddressStreet.text?.toString()?.trim()?.let {
                if (it.isEmpty()) {
                    DialogHelper(activity as Context).addTitle("Hi There!").addMessage(getString(R.string.enter_flat))
                        .addPositiveButton("Okay")
                        .show()
                    return
                }
                appDocument.userInfo.address.street = it
            }
            binding.etAddressCity.text?.toString()?.trim()?.let {
                if (it.isEmpty()) {
                    DialogHelper(activity as Context).addTitle("Hi There!").addMessage(getString(R.string.enter_city))
                        .addPositiveButton("Okay")
                        .show()
                    return
                }
                appDocument.userInfo.address.city = it
            }
            binding.etAddressPostalCode.text?.toString()?.trim()?.let {
                if (it.isEmpty()) {
                    DialogHelper(activity as Context).addTitle("Hi There!").addMessage(getString(R.string.enter_pincode))
                        .addPositiveButton("Okay")
                        .show()
                    return
                }
                appDocument.userInfo.address.postalCode = it
            }

            // An entry equal to "Select" counts as no choice. Any other entry's text is stored as
            // the state.
            binding.spinnerAddressState.selectedItem.toString().let {
                if (it == "Select") {
                    DialogHelper(activity as Context).addTitle("Hi There!").addMessage(getString(R.string.enter_state))
                        .addPositiveButton("Okay")
                        .show()
                    return
                }
                appDocument.userInfo.address.state = it
            }
        }

        // The sheet does not dismiss itself here, so closing it is left to the listener.
        delegate?.onComplete()
    }
}
