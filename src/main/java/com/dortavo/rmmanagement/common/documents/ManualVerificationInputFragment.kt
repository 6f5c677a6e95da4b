/*
 * Collects an identity document's details typed in by hand, checks them and hands the result to a
 * verification screen. The document type comes from DocumentMasterActivity.documentType, and the
 * address is prefilled from the applicant chosen by OppApplicantMasterActivity.applicantType.
 * Views are wired once in onViewCreated: a bottom-sheet state list, two date fields sharing one
 * calendar, and a Next button. The Next button checks the fields in a fixed order, shows a dialog
 * for the first empty one, and only when all pass builds an AppDocument and pushes
 * DocVerificationFragment with it.
 */
package com.dortavo.rmmanagement.common.documents

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.databinding.FragmentManualVerificationInputBinding
import com.dortavo.rmmanagement.models.AppDocument
import com.dortavo.rmmanagement.models.ApplicantInfo
import com.dortavo.rmmanagement.modules.more.BottomListFragment
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.applicants.appdocument.AppDocumentMasterActivity
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.addAndPushFragment
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.validString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ManualVerificationInputFragment : Fragment() {
    private var _binding: FragmentManualVerificationInputBinding? = null
    /**
     * Non-null view of _binding, valid from onCreateView until onDestroy clears it; reading it
     * outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private var bottomListFragment: BottomListFragment? = null
    companion object {
        fun newInstance() = ManualVerificationInputFragment()
    }

    /**
     * Shared by both date fields: each pick writes into it, so the next picker, for either field,
     * opens at the last chosen date rather than today.
     */
    private val myCalendar: Calendar = Calendar.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManualVerificationInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().blockUserInteraction()
        view.hideKeyboardWhenTappedAround()
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        activity?.title = DocumentMasterActivity.Screen.MANUAL_VERIFICATION.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


    /**
     * Read once when the fragment instance is created, so a later change to the static document
     * type is not seen by this instance.
     */
    private var selectedDocument = DocumentMasterActivity.documentType
    private fun initializeViews() {
        binding.tvSelectedDocument.text = selectedDocument?.value
        binding.tvLabelOne.text = "${selectedDocument?.value} Number"
        // Last name, date and file number inputs exist only for passports; onNextPressed checks
        // them under the same condition.
        if (selectedDocument == DocumentType.PASSPORT) {
            binding.passportInputView.show()
        } else {
            binding.passportInputView.gone()
        }
        val tvState = binding.tvState
        binding.tvState.setOnClickListener {
            // The first entry of the state array is removed before listing, so a resource of N
            // entries offers N-1 choices.
            val items = requireContext().resources.getStringArray(R.array.state_array)
            val stateList = arrayListOf(*items)
            stateList.removeAt(0)
            bottomListFragment = BottomListFragment.newInstance(stateList, object: OnCompleteWithValueListener {
                override fun onComplete(selectedItem: String) {
                    // Writes through the captured tvState reference so the sheet's callback fills
                    // the same field that opened it.
                    tvState.text = selectedItem
                }
            })
            bottomListFragment?.show(requireActivity().supportFragmentManager, AppDocumentMasterActivity.Screen.MISSING_DOC_INPUT_FRAGMENT.tag)
        }
        binding.tvDOB.setOnClickListener {
            openDOBPicker(it)
        }
        // Both date fields share one picker routine; openDOBPicker decides which field to fill by
        // comparing the tapped view.
        binding.tvDOE.setOnClickListener {
            openDOBPicker(it)
        }
        binding.bNext.setOnClickListener {
            onNextPressed()
        }

        // Runs after the listeners are set, on a freshly inflated view, so it fills fields the
        // user has not touched yet.
        setAddressDetailsIfPresent()
    }

    private fun setAddressDetailsIfPresent() {
        // If no applicant matches or it has no contactInfo, the address fields keep their layout
        // defaults.
        val applicant: ApplicantInfo? = OpportunityMasterActivity.getApplicantByType(OppApplicantMasterActivity.applicantType)
        applicant?.contactInfo?.let { contact ->
            binding.editTextStreet.text = contact.mailingAddress.street.validString("").toEditable()
            binding.editTextCity.text = contact.mailingAddress.city.validString("").toEditable()
            binding.editTextPincode.text = contact.mailingAddress.postalCode.validString("").toEditable()
            // The state field is only overwritten for a valid stored state, otherwise it keeps
            // whatever text it already has.
            if (contact.mailingAddress.state.isValid()) {
                binding.tvState.text = contact.mailingAddress.state
            }
        }
    }

    /**
     * Checks trimmed values in order (document id, name, passport-only last name, date and file
     * number, date of birth, street, city, pincode, state) and returns at the first empty one
     * after showing its dialog. For example, with id and name filled but date of birth blank on a
     * non-passport document, only the date of birth dialog appears and nothing is pushed.
     */
    private fun onNextPressed() {
        val documentId = binding.etDocumentId.text.toString().trim()
        if (documentId.isEmpty()) {
            DialogHelper(requireContext())
                .addTitle("Hi There!")
                .addMessage("Please enter ${selectedDocument?.value} Number")
                .addPositiveButton("Okay")
                .show()
            return
        }
        val name = binding.etCustomerName.text.toString().trim()
        if (name.isEmpty()) {
            DialogHelper(requireContext())
                .addTitle("Hi There!")
                .addMessage("Please enter your name as per your document")
                .addPositiveButton("Okay")
                .show()
            return
        }
        // Non-passport documents skip the passport checks and keep "NA" in these three values.
        var lastName = "NA"
        var doe = "NA"
        var fileNumber = "NA"
        if (selectedDocument == DocumentType.PASSPORT) {
            lastName = binding.etCustomerLastName.text.toString().trim()
            if (lastName.isEmpty()) {
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage("Please enter your Last Name as per your document")
                    .addPositiveButton("Okay")
                    .show()
                return
            }
            doe = binding.tvDOE.text.toString().trim()
            if (doe.isEmpty()) {
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage("Please enter your Date of Enrollment as per your document")
                    .addPositiveButton("Okay")
                    .show()
                return
            }
            fileNumber = binding.etFileNumber.text.toString().trim()
            if (fileNumber.isEmpty()) {
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage("Please enter your File Number as per your document")
                    .addPositiveButton("Okay")
                    .show()
                return
            }
        }
        val dob = binding.tvDOB.text.toString().trim()
        if (dob.isEmpty()) {
            DialogHelper(requireContext())
                .addTitle("Hi There!")
                .addMessage("Please enter your date of birth as per your document")
                .addPositiveButton("Okay")
                .show()
            return
        }
        val street = binding.editTextStreet.text.toString().trim()
        if (street.isEmpty()) {
            DialogHelper(requireContext())
                .addTitle("Hi There!")
                .addMessage("Please enter Flat / Street in your address")
                .addPositiveButton("Okay")
                .show()
            return
        }
        val area = binding.editTextCity.text.toString().trim()
        if (area.isEmpty()) {
            DialogHelper(requireContext())
                .addTitle("Hi There!")
                .addMessage("Please enter City in your address")
                .addPositiveButton("Okay")
                .show()
            return
        }
        val pincode = binding.editTextPincode.text.toString().trim()
        if (pincode.isEmpty()) {
            DialogHelper(requireContext())
                .addTitle("Hi There!")
                .addMessage("Please enter Pincode in your address")
                .addPositiveButton("Okay")
                .show()
            return
        }
        val stateName = binding.tvState.text.toString().trim()
        if (stateName.isEmpty()) {
            DialogHelper(requireContext())
                .addTitle("Hi There!")
                .addMessage("Please select State in your address")
                .addPositiveButton("Okay")
                .show()
            return
        }
        // The !! on selectedDocument throws if the document type is null; this point is reached
        // only after every check above passed.
        val document = AppDocument().apply {
            id = documentId
            type = selectedDocument!!.key
            this.name = selectedDocument!!.value
            isSet = true
        }
        document.userInfo.apply {
            this.name = name
            this.lastName = lastName
            // Any state other than the male button being checked, including no selection, is
            // stored as "Female".
            gender = if (binding.segmentedGenderToggle.checkedButtonId == R.id.buttonMale) "Male" else "Female"
            this.dob = dob
            // The date entered in tvDOE is stored in the doi field.
            this.doi = doe
            this.fileNumber = fileNumber
            address.apply {
                this.street = street
                this.city = area
                this.state = stateName
                this.postalCode = pincode
                // Assigned after street, city, state and postalCode, so getAddressString runs once
                // those four values are in place.
                this.fullAddress = getAddressString()
            }
        }
        // Pushes the verification screen with the built document, passing the tags of the new
        // screen and of this one.
        activity?.addAndPushFragment(DocVerificationFragment.newInstance(document), DocumentMasterActivity.Screen.DOC_VERIFICATION.tag, DocumentMasterActivity.Screen.MANUAL_VERIFICATION.tag)
    }

    private fun openDOBPicker(view: View) {
        // DatePickerDialog gives a zero-based month, which Calendar.MONTH also uses: picking 5
        // March 1990 arrives as monthOfYear 2 and is shown as "05/03/1990".
        val dob = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val myFormat = "dd/MM/yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            // Only tvDOB is matched by identity; any other view, in practice tvDOE, receives the
            // date.
            if (view == binding.tvDOB) {
                binding.tvDOB.text = sdf.format(myCalendar.time)
            } else {
                binding.tvDOE.text = sdf.format(myCalendar.time)
            }
        }
        // Opens at the shared calendar's current date: today on the first pick, afterwards the
        // last date chosen in either field.
        val dobPicker = DatePickerDialog(requireContext(), dob, myCalendar
            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH))
        dobPicker.show()
    }
}
