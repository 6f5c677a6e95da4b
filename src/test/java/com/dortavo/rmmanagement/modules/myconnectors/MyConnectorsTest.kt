/*
 * Drives connector creation from Home. openCreate checks the list's single seeded connector and
 * follows the create button into a second MyConnectorMainActivity. Fields are set directly, the
 * branch picker's answer is handed in through receiveResult, and the birth date comes from the
 * latest date dialog. The stored Connector__c record is then read from the server's store, and the
 * list refreshes once it receives RESULT_OK.
 */
package com.dortavo.rmmanagement.modules.myconnectors

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.StandInTest
import com.dortavo.rmmanagement.modules.selfonboarding.searchnadd.SearchNAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Connectors from Home against the stand-in server: the list and creating one. */
class MyConnectorsTest : StandInTest("branch.json") {

    /**
     * Lays the connector list out so each row's name can be read.
     */
    private fun names(list: Activity): List<String> {
        val rv = laidOut(list.findViewById(R.id.rvConnector)!!)
        return (0 until rv.adapter!!.itemCount).map {
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvContactName)!!.text.toString()
        }
    }

    /**
     * Returns the list activity first and the create activity second; both are
     * MyConnectorMainActivity.
     */
    private fun openCreate(): Pair<MyConnectorMainActivity, MyConnectorMainActivity> {
        signIn().findViewById<View>(R.id.optionMyConnectors)!!.performClick()
        val list = follow(MyConnectorMainActivity::class.java)
        assertEquals(listOf("Rajesh Shah"), names(list))
        list.findViewById<View>(R.id.btncreateConnector)!!.performClick()
        return list to follow(MyConnectorMainActivity::class.java)
    }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id)!!.setText(text)

    private fun message() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** The branch picker answers Pune - Kothrud, and a Maharashtra address is typed. */
    private fun branchAndAddress(create: Activity, pick: Intent) {
        // Answers the given pick intent as the branch picker would, with BRANCH as itemType plus
        // the branch's id and name.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, Intent()
            .putExtra("itemType", SearchNAddActivity.SearchType.BRANCH)
            .putExtra("itemId", "a005g00000BrPunAAF").putExtra("itemValue", "Pune - Kothrud"))
        type(create, R.id.editTextStreet, "4 Law College Road")
        type(create, R.id.editTextCity, "Pune")
        type(create, R.id.editTextPincode, "411004")
        // Picks the state by its index in state_array. settle runs the spinner's listener.
        create.findViewById<Spinner>(R.id.spinnerState)!!.setSelection(
            create.resources.getStringArray(R.array.state_array).indexOf("Maharashtra"), false)
        settle()
    }

    private fun pickDob(create: Activity) {
        create.findViewById<View>(R.id.tvDOB)!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // The month argument is zero-based, so 0 is stored as month 01. idle then runs the
            // dialog's callback.
            updateDate(1990, 0, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewConnectorIsStoredAndListed() {
        val (list, create) = openCreate()

        type(create, R.id.editTextmobileNumber, "9876543210")
        type(create, R.id.etFullName, "Meera Iyer")
        create.findViewById<View>(R.id.buttonFemale)!!.performClick()
        pickDob(create)
        type(create, R.id.editTextdocumentno, "ABCDE1234F")
        type(create, R.id.editTextemailId, "meera@mail.example")
        create.findViewById<View>(R.id.tvBranchName)!!.performClick()
        // Clicking the branch field starts SearchNAddActivity for result. Its intent is passed on,
        // so the answer matches that request.
        val pick = shadowOf(create).nextStartedActivityForResult
        assertEquals(SearchNAddActivity::class.java.name, pick.intent.component!!.className)
        branchAndAddress(create, pick.intent)
        create.findViewById<View>(R.id.buttonCreateConnector)!!.performClick()
        settle()

        assertEquals("Connector Created Successfully", message())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(create.isFinishing)
        // single fails unless exactly one stored connector has this name.
        val stored = server.store().records("Connector__c").single { it.get("Name").asString == "Meera Iyer" }
        assertEquals("9876543210", stored.get("Mobile_Number__c").asString)
        assertEquals("ABCDE1234F", stored.get("Pan_Card_Number__c").asString)
        assertEquals("1990-01-15", stored.get("Date_of_Birth__c").asString)
        assertEquals("Female", stored.get("Gender__c").asString)
        assertEquals("a005g00000BrPunAAF", stored.get("Branch__c").asString)
        assertEquals("0055g00000RmUs1AAF", stored.get("OwnerId").asString)
        assertEquals("Maharashtra", stored.get("Mailing_State_Province__c").asString)

        // Handing the list RESULT_OK makes it reload, and the new connector is listed first.
        shadowOf(list).receiveResult(Intent(list, MyConnectorMainActivity::class.java), Activity.RESULT_OK, Intent())
        settle()
        assertEquals(listOf("Meera Iyer", "Rajesh Shah"), names(list))
    }

    @Test
    fun onlyTheNumberOfTheIdTypeChosenLastIsSent() {
        val (_, create) = openCreate()
        type(create, R.id.editTextmobileNumber, "9876543210")
        type(create, R.id.etFullName, "Meera Iyer")
        pickDob(create)
        type(create, R.id.editTextdocumentno, "ABCDE1234F")
        // With no branch picked, the form stops at the branch check.
        create.findViewById<View>(R.id.buttonCreateConnector)!!.performClick()
        assertEquals("Please select a branch", message())

        create.findViewById<Spinner>(R.id.spinnerIdProof)!!.setSelection(1) // Aadhar Card
        settle()
        // After the ID type changes, the number typed last is the one stored. The earlier PAN is
        // left out of the record entirely.
        type(create, R.id.editTextdocumentno, "123412341234")
        create.findViewById<View>(R.id.tvBranchName)!!.performClick()
        branchAndAddress(create, shadowOf(create).nextStartedActivityForResult.intent)
        create.findViewById<View>(R.id.buttonCreateConnector)!!.performClick()
        settle()

        assertEquals("Connector Created Successfully", message())
        val stored = server.store().records("Connector__c").single { it.get("Name").asString == "Meera Iyer" }
        assertEquals("123412341234", stored.get("Aadhaar_Card_Number__c").asString)
        assertFalse(stored.has("Pan_Card_Number__c"))
    }

    @Test
    fun theFormStopsAtTheFirstInvalidFieldAndStoresNothing() {
        // Each submit shows only the first failing check. The fields are fixed one at a time in
        // the order the form checks them: a mobile number starting with 0, a one-word name, a
        // missing birth date, a PAN short by one character, and a malformed email.
        val (_, create) = openCreate()
        val button = create.findViewById<View>(R.id.buttonCreateConnector)!!

        type(create, R.id.editTextmobileNumber, "0987654321")
        button.performClick()
        assertEquals(create.getString(R.string.enter_valid_mobile_number), message())

        type(create, R.id.editTextmobileNumber, "9876543210")
        type(create, R.id.etFullName, "Meera")
        button.performClick()
        assertEquals(create.getString(R.string.enter_valid_aadhaar_name), message())

        type(create, R.id.etFullName, "Meera Iyer")
        button.performClick()
        assertEquals("Please enter a valid Date of Birth", message())

        pickDob(create)
        type(create, R.id.editTextdocumentno, "ABCDE1234")
        button.performClick()
        assertEquals("Please enter a valid PAN Card Number", message())

        type(create, R.id.editTextdocumentno, "ABCDE1234F")
        type(create, R.id.editTextemailId, "meera@")
        button.performClick()
        assertEquals(create.getString(R.string.enter_valid_email_id), message())

        // An empty email passes, so the next stop is the branch.
        type(create, R.id.editTextemailId, "")
        button.performClick()
        assertEquals("Please select a branch", message())
        settle()
        // The store still holds two Connector__c records, so none of the failed submits stored
        // anything.
        assertEquals(2, server.store().records("Connector__c").size)
    }
}
