/*
 * Fills the Create Lead form reached from Home and checks what the server stores. The connector,
 * campaign and branch lookups go through SearchNAddActivity: pick() searches, taps the first
 * result, and hands the picker's result back to the create activity, whose fragment fills the
 * field. After a valid submit the test checks the lead, its CampaignMember, one queued
 * BackgroundSync work item and the LeadDetailFragment on the same activity. The second test walks
 * the validation messages in the order the form raises them.
 */
package com.dortavo.rmmanagement.modules.leadmodule

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.work.WorkManager
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.selfonboarding.searchnadd.SearchNAddActivity
import com.dortavo.rmmanagement.utilities.BackgroundSync
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Create a lead, from Home's "Create Lead" against the stand-in server. */
class CreateLeadTest : LeadsTestBase() {

    /**
     * Returns the activity with the fragment's root view, because the fields live in
     * CreateLeadFragment while lookup results come back to the activity.
     */
    private fun openForm(): Pair<CreateLeadMainActivity, View> {
        signIn().findViewById<View>(R.id.optionCreateLead)!!.performClick()
        val create = follow(CreateLeadMainActivity::class.java)
        return create to create.supportFragmentManager.findFragmentByTag("CreateLeadFragment")!!.requireView()
    }

    /** Picks the first match of [search] in the lookup that tapping [field] opens. */
    private fun pick(create: Activity, form: View, field: Int, search: String) {
        // Tapping the field starts SearchNAddActivity for a result, and follow() returns that
        // instance.
        form.click(field)
        val picker = follow(SearchNAddActivity::class.java)
        val page = picker.findViewById<View>(R.id.parentView)!!
        page.type(R.id.etSearchBox, search)
        page.click(R.id.optionSearch)
        page.list(R.id.searchedItemRecyclerView).row(0).performClick()
        // Delivers the picker's result to the activity that started it, which fills the field.
        returnResult(create, picker)
    }

    /**
     * Sets salutation, mobile, names and email; each test sets its own lead source and lookups.
     */
    private fun fill(form: View) {
        form.choose(R.id.spinnerSalution, "Mr.")
        form.type(R.id.editTextmobileNumber, "9876543210")
        form.type(R.id.editTextfirstName, "Anil")
        form.type(R.id.editTextlastName, "Kumar")
        form.type(R.id.editTextemailId, "anil.kumar@mail.example")
    }

    @Test
    fun aLeadIsStoredWithItsCampaignAndItsDetailOpens() {
        val (create, form) = openForm()
        fill(form)
        form.choose(R.id.spinnerLeadSource, "Connector")
        pick(create, form, R.id.tvConnectorName, "Raj")
        pick(create, form, R.id.tvCampaignName, "Diwali")
        pick(create, form, R.id.tvBranchName, "Baner")
        // The connector field shows the name with its code in parentheses, while the detail screen
        // later shows the name alone.
        assertEquals("Rajesh Shah (C-101)", form.text(R.id.tvConnectorName))
        form.click(R.id.buttonCreateLead)

        assertEquals("Your Lead has been created successfully!", ShadowToast.getTextOfLatestToast())
        val lead = server.store().records("Lead").single { it.get("LastName").asString == "Kumar" }
        assertEquals("Mr.", lead.get("Salutation").asString)
        assertEquals("9876543210", lead.get("MobilePhone").asString)
        assertEquals("anil.kumar@mail.example", lead.get("Email").asString)
        assertEquals("Connector", lead.get("LeadSource").asString)
        // Each lookup is stored by its record id, not by the text the field shows.
        assertEquals("a0C5g00000CnRajAAF", lead.get("Connector__c").asString)
        assertEquals("a005g00000BrBanAAF", lead.get("Branch_lookup__c").asString)
        assertEquals("Open", lead.get("Status").asString)
        // The owner is the same user id whose User record ProfileTest edits.
        assertEquals("0055g00000RmUs1AAF", lead.get("OwnerId").asString)
        val member = server.store().records("CampaignMember").single { it.get("LeadId").asString == lead.get("Id").asString }
        assertEquals("7015g00000CmDiwAAF", member.get("CampaignId").asString)
        // Exactly one work item tagged BackgroundSync.TAG is queued after the create.
        assertEquals(1, WorkManager.getInstance(appInstance).getWorkInfosByTag(BackgroundSync.TAG).get().size)

        // After the create, the detail is read from LeadDetailFragment in the same activity's
        // fragment manager.
        val detail = create.supportFragmentManager.findFragmentByTag("LeadDetailFragment")!!.requireView()
        assertEquals("Anil Kumar", detail.text(R.id.tvContactName))
        assertEquals("Diwali Home Fest", detail.text(R.id.tvLeadCampaignName))
        assertEquals("Rajesh Shah", detail.text(R.id.tvLeadConncectorName))
        // The branch line joins city and branch with " - ".
        assertEquals("Pune - Baner", detail.text(R.id.tvLeadBranchName))
    }

    @Test
    fun theFormStopsAtTheFirstInvalidFieldAndAConnectorCountsOnlyForTheConnectorSource() {
        val (create, form) = openForm()
        // Each submit is refused, and message() returns the text shown, so checks run in the
        // form's field order.
        fun refusal(): String {
            form.click(R.id.buttonCreateLead)
            return message()
        }
        form.type(R.id.editTextmobileNumber, "98765")
        // Five digits fail the mobile check before any later field is looked at.
        assertEquals("Please enter a valid mobile number.", refusal())
        form.type(R.id.editTextmobileNumber, "9876543210")
        assertEquals("Please enter a valid first name.", refusal())
        form.type(R.id.editTextfirstName, "Anil")
        assertEquals("Please enter a valid last name.", refusal())
        form.type(R.id.editTextlastName, "Kumar")
        form.type(R.id.editTextemailId, "anil@")
        // The email is checked only when one is typed; once it is cleared, the form moves on to
        // the lead source.
        assertEquals("Please enter a valid Email ID", refusal())
        form.type(R.id.editTextemailId, "")
        assertEquals("Please select one of the Lead Sources.", refusal())
        // Still four leads after the refusals; the valid submit below then makes the only Kumar
        // lead.
        assertEquals(4, server.store().records("Lead").size)

        // A connector picked under the Connector source, then the source changed: it is not sent.
        form.choose(R.id.spinnerLeadSource, "Connector")
        form.click(R.id.tvConnectorName)
        // The picker is not run. Its result is answered directly with the extras a connector pick
        // carries: itemType, itemId and itemValue.
        val pick = shadowOf(create).nextStartedActivityForResult
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, Intent()
            .putExtra("itemType", SearchNAddActivity.SearchType.CONNECTOR)
            .putExtra("itemId", "a0C5g00000CnRajAAF").putExtra("itemValue", "Rajesh Shah (C-101)"))
        form.choose(R.id.spinnerLeadSource, "Walk-in")
        form.click(R.id.buttonCreateLead)

        val lead = server.store().records("Lead").single { it.get("LastName").asString == "Kumar" }
        assertEquals("Walk-in", lead.get("LeadSource").asString)
        // After the switch to Walk-in the picked connector id is not stored, and the cleared email
        // is absent rather than blank.
        assertNull(lead.get("Connector__c"))
        assertNull(lead.get("Email"))
        // No campaign was picked, so no CampaignMember refers to the new lead.
        assertFalse(server.store().records("CampaignMember").any { it.get("LeadId").asString == lead.get("Id").asString })
    }
}
