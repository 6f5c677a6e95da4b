/*
 * Collects the details of one identity document typed in by hand and hands them on for display and
 * verification. onCreate restores the document type from the arguments, and initializeViews uses
 * it to label the form and decide whether the passport-only fields are shown. Gender comes from a
 * two-item toggle grid, the state from a spinner, and both dates from a date picker. Pressing
 * verify checks the fields in a fixed order and stops at the first missing one with a dialog. When
 * all are filled in, it builds an SODocument and stacks SODocumentInfoFragment on top with
 * shouldVerify set to true.
 */
package com.dortavo.rmmanagement.modules.documentcollection

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentManualDocumentInputBinding
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.modules.selfonboarding.ItemToggleListener
import com.dortavo.rmmanagement.modules.selfonboarding.OBItemToggleRecyclerViewAdapter
import com.dortavo.rmmanagement.modules.selfonboarding.ToggleItem
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.show
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ManualDocumentInputFragment : Fragment() {

    /**
     * Backing field for the view binding. It is non-null only from onCreateView until onDestroy.
     */
    private var _binding: FragmentManualDocumentInputBinding? = null
    /**
     * Throws if read while _binding is null, so only use it between onCreateView and onDestroy.
     */
    private val binding get() = _binding!!

    private lateinit var genderListAdapter: OBItemToggleRecyclerViewAdapter
    /**
     * Shared by both date fields, so each picker opens on the date picked last in either field, or
     * on today if none was picked yet.
     */
    private val myCalendar = Calendar.getInstance()
    /**
     * "Select" is the sentinel value onVerifyPressed rejects. It changes only when the spinner
     * reports a selection.
     */
    private var addressState = "Select"
    /**
     * Order matters: onVerifyPressed takes index 0 as Female and index 1 as Male. The selection is
     * read from these items' isSelected flags.
     */
    private val genders = arrayListOf(
        ToggleItem("Female", R.drawable.avatar_girl),
        ToggleItem("Male", R.drawable.avatar_man),
    )
    /**
     * Written by the gender toggle listener with the toggled item's name.
     */
    private var userGender: String = "NA"

    /**
     * Kept in the arguments by newInstance, so a recreated fragment shows the same document's form.
     */
    private var selectedDocument: DocumentType = DocumentType.PAN_CARD

    companion object {
        /**
         * Sets the field directly and also stores the type in the arguments Bundle, which onCreate
         * reads back when the fragment is recreated.
         */
        fun newInstance(
            selectedDocument: DocumentType = DocumentType.PAN_CARD
        ): ManualDocumentInputFragment {
            val manualDocumentInputFragment = ManualDocumentInputFragment()

            manualDocumentInputFragment.selectedDocument = selectedDocument
            // Intent.putExtra is used only to build a Bundle with one serializable entry under
            // "selectedDocument".
            manualDocumentInputFragment.arguments = Intent().putExtra("selectedDocument", selectedDocument).extras
            return manualDocumentInputFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.get("selectedDocument") as? DocumentType)?.let { selectedDocument = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManualDocumentInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        view.hideKeyboardWhenTappedAround()
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        // Uses the screen title defined by the host activity, so the title is set again each time
        // this screen comes back to the front.
        activity?.title = DocumentCollectionMainActivity.Screen.MANUAL_DOCUMENT_INPUT.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Labels the form with the document type, then wires the gender grid, the state spinner, both
     * date fields and the verify button.
     */
    private fun initializeViews() {
        binding.tvSelectedDocument.text = selectedDocument.value
        binding.tvLabelOne.text = "${selectedDocument.value} Number"
        // The passport section holds the last name, date and file number fields that
        // onVerifyPressed checks only for PASSPORT.
        if (selectedDocument == DocumentType.PASSPORT) {
            binding.passportInputView.show()
        } else {
            binding.passportInputView.gone()
        }

        // Two columns, so the two gender items sit side by side in one row.
        binding.genderRecyclerView.layoutManager = GridLayoutManager(context, 2)
        genderListAdapter =
            OBItemToggleRecyclerViewAdapter(genders, object : ItemToggleListener {
                override fun onItemToggle(position: Int, value: ToggleItem) {
                    userGender = value.name
                }
            })

        binding.spinnerState.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {

            }

            // Stores the spinner's item as a String, so the spinner's items must be Strings or
            // this cast throws.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // On selecting a spinner item
                addressState = parent.getItemAtPosition(pos) as String
            }
        }

        binding.genderRecyclerView.adapter = genderListAdapter
        genderListAdapter.notifyDataSetChanged()

        binding.tvDOB.setOnClickListener {
            openDOBPicker(it)
        }
        // The expiry/enrollment field uses the same picker, and openDOBPicker tells the two apart
        // by the view passed in.
        binding.tvDOE.setOnClickListener {
            openDOBPicker(it)
        }
        binding.buttonVerify.setOnClickListener {
            onVerifyPressed()
        }
    }

    /**
     * Opens a DatePickerDialog on myCalendar's current date. On confirm it writes the date as
     * dd/MM/yyyy into whichever of tvDOB or tvDOE was tapped, for example 5 March 1990 becomes
     * "05/03/1990".
     */
    private fun openDOBPicker(view: View) {
        // Captures the binding now, so the callback does not read the binding getter later.
        val currentBinding = binding
        val date =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                // monthOfYear is zero-based, matching Calendar.MONTH, so it can be stored without
                // adjustment.
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val myFormat = "dd/MM/yyyy"
                // Locale.US keeps the digits and separators fixed, whatever the device locale is.
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                // Any view other than tvDOB is treated as tvDOE.
                if (view == currentBinding.tvDOB) {
                    currentBinding.tvDOB.text = sdf.format(myCalendar.time)
                } else {
                    currentBinding.tvDOE.text = sdf.format(myCalendar.time)
                }
            }
        DatePickerDialog(
            requireContext(), date, myCalendar[Calendar.YEAR],
            myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH]
        ).show()
    }

    /**
     * Validation order: document number, name, then for passports last name, date and file number,
     * then DOB, gender, street, city, pincode and state. Each failure shows one dialog and stops,
     * either through a return or by falling into the matching else branch.
     */
    private fun onVerifyPressed() {
        val documentId = binding.etDocumentId.text.toString().trim()
        if (documentId.isNotEmpty()) {
            val name = binding.etCustomerName.text.toString().trim()
            if (name.isNotEmpty()) {
                // "NA" is what non-passport documents send for these three passport-only fields.
                var lastName = "NA"
                var doi = "NA"
                var fileNumber = "NA"
                if (selectedDocument == DocumentType.PASSPORT) {

                    lastName = binding.etCustomerLastName.text.toString().trim()
                    if (lastName.isEmpty()) {
                        DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                            .addMessage("Please enter your Last Name as per your document")
                            .addPositiveButton("Okay").show()
                        return
                    }

                    doi = binding.tvDOE.text.toString().trim()
                    if (doi.isEmpty()) {
                        DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                            .addMessage("Please enter your Date of Enrollment as per your document")
                            .addPositiveButton("Okay").show()
                        return
                    }

                    fileNumber = binding.etFileNumber.text.toString().trim()
                    if (fileNumber.isEmpty()) {
                        DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                            .addMessage("Please enter your File Number as per your document")
                            .addPositiveButton("Okay").show()
                        return
                    }
                }


                val dob = binding.tvDOB.text.toString().trim()
                if (dob.isNotEmpty()) {
                    // Checks the adapter-held selection flags rather than userGender, so a gender
                    // counts only if one toggle item is marked selected.
                    if (genders[0].isSelected || genders[1].isSelected) {

                        val street = binding.editTextStreet.text.toString().trim()
                        if (street.isNotEmpty()) {
                            val city = binding.editTextCity.text.toString().trim()
                            if (city.isNotEmpty()) {
                                val pincode = binding.editTextPincode.text.toString().trim()
                                if (pincode.isNotEmpty()) {
                                    // Rejects the spinner's placeholder. It also rejects the case
                                    // where the spinner never reported a selection.
                                    if (addressState != "Select") {
                                        val soDocument = SODocument()
                                        soDocument.id = documentId
                                        // Stores the document type's key and its display value.
                                        // SODocumentInfoFragment later shows the value and sends
                                        // the key.
                                        soDocument.type = selectedDocument.key
                                        soDocument.name = selectedDocument.value
                                        soDocument.isSet = true
                                        val userInfo = soDocument.userInfo
                                        userInfo.lastName = lastName
                                        userInfo.doi = doi
                                        userInfo.fileNumber = fileNumber
                                        userInfo.name = name
                                        // If the first toggle item is not selected, the earlier
                                        // check means the second one is, so "Male" is the only
                                        // other outcome.
                                        userInfo.gender = if (genders[0].isSelected) "Female" else "Male"
                                        userInfo.dob = dob
                                        val address = userInfo.address
                                        address.street = street
                                        address.city = city
                                        address.state = addressState
                                        address.postalCode = pincode
                                        // Built after street, city, state and postal code are set,
                                        // so the full address string includes all four.
                                        address.fullAddress = address.getAddressString()
                                        // Nothing happens if the fragment is no longer attached to
                                        // an activity.
                                        activity?.also { fragmentActivity ->
                                            fragmentActivity.hideKeyboard()
                                            // Uses add rather than replace, so this form stays
                                            // underneath. Popping the back stack entry returns to
                                            // it with its inputs still filled in.
                                            fragmentActivity.supportFragmentManager
                                                .beginTransaction()
                                                .setCustomAnimations(
                                                    R.anim.move_right_in_activity,
                                                    R.anim.move_left_out_activity,
                                                    R.anim.move_left_in_activity,
                                                    R.anim.move_right_out_activity
                                                )
                                                .add(
                                                    R.id.fragmentContainer,
                                                    SODocumentInfoFragment.newInstance(selectedDocument, soDocument).apply {
                                                        // Set on the new instance after newInstance returns.
                                                        // SODocumentInfoFragment keeps it across recreation
                                                        // through its saved state.
                                                        shouldVerify = true
                                                    },
                                                    DocumentCollectionMainActivity.Screen.DOCUMENT_INFO.tag
                                                )
                                                .addToBackStack(DocumentCollectionMainActivity.Screen.MANUAL_DOCUMENT_INPUT.tag)
                                                .commit()
                                        }

                                    } else {
                                        DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                                            .addMessage("Please select State in your address")
                                            .addPositiveButton("Okay").show()
                                    }
                                } else {
                                    DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                                        .addMessage("Please enter Pincode in your address")
                                        .addPositiveButton("Okay").show()
                                }
                            } else {
                                DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                                    .addMessage("Please enter City in your address")
                                    .addPositiveButton("Okay").show()
                            }
                        } else {
                            DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                                .addMessage("Please enter Flat / Street in your address")
                                .addPositiveButton("Okay").show()
                        }
                    } else {
                        DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                            .addMessage("Please select your gender")
                            .addPositiveButton("Okay").show()
                    }
                } else {
                    DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                        .addMessage("Please enter your date of birth as per your document")
                        .addPositiveButton("Okay").show()
                }
            } else {
                DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                    .addMessage("Please enter your name as per your document")
                    .addPositiveButton("Okay").show()
            }
        } else {
            DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                .addMessage("Please enter ${selectedDocument.value} Number")
                .addPositiveButton("Okay").show()
        }
    }

}
