/*
 * Drives the lead screens end to end. Each test signs in, opens My Leads from Home, and reads the
 * list, detail and edit fragments by their tags, then checks what the server's store holds after
 * each action. openList, open and edit must run in that order, because each one looks up a
 * fragment that the step before it put on screen. Started intents are taken one at a time through
 * next, so each click that starts an activity is matched by one next call, in click order.
 */
package com.dortavo.rmmanagement.modules.leadmodule

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.models.SFTask
import com.dortavo.rmmanagement.modules.call.CallMainActivity
import com.dortavo.rmmanagement.modules.leadmodule.mylead.MyLeadsMainActivity
import com.dortavo.rmmanagement.modules.selfonboarding.searchnadd.SearchNAddActivity
import com.dortavo.rmmanagement.modules.taskandactivities.MyTaskListAdapter
import com.dortavo.rmmanagement.modules.taskandactivities.createtask.CreateTaskMainActivity
import com.dortavo.rmmanagement.modules.visits.VisitMainActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** My leads, a lead's detail (contact, call, plan, convert), edit a lead, from Home's "My Leads". */
class MyLeadsTest : LeadsTestBase() {

    /**
     * Signs in, taps Home's My Leads entry and follows into MyLeadsMainActivity. Returns the
     * activity paired with the root view of the fragment tagged LeadListFragment; the !! throws if
     * that fragment is not attached by then.
     */
    private fun openList(): Pair<MyLeadsMainActivity, View> {
        signIn().findViewById<View>(R.id.optionMyLeads)!!.performClick()
        val leads = follow(MyLeadsMainActivity::class.java)
        return leads to leads.supportFragmentManager.findFragmentByTag("LeadListFragment")!!.requireView()
    }

    /**
     * Reads the contact-name text of every row. It goes through list, which lays the RecyclerView
     * out tall so each row has a view holder.
     */
    private fun names(list: View) = list.rows(R.id.leadRecyclerList, R.id.tvContactName)

    /**
     * The search view is the action view of the search menu item, reached through the toolbar
     * registered under appcompat's action_bar id.
     */
    private fun Activity.search(): SearchView =
        findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)!!.menu.findItem(R.id.action_search).actionView as SearchView

    /** Opens the lead at [position] of the list; returns its detail view. */
    private fun MyLeadsMainActivity.open(list: View, position: Int): View {
        // settle runs the queued fragment transaction, so LeadDetailFragment is attached before
        // the tag lookup.
        list.list(R.id.leadRecyclerList).row(position).performClick()
        settle()
        return supportFragmentManager.findFragmentByTag("LeadDetailFragment")!!.requireView()
    }

    /** The open lead's edit screen, from the menu. */
    private fun MyLeadsMainActivity.edit(): View {
        // The menu click goes through the activity's shadow, and settle attaches the edit fragment
        // before its tag lookup.
        shadowOf(this).clickMenuItem(R.id.action_edit)
        settle()
        return supportFragmentManager.findFragmentByTag("CreateLeadEditFragment")!!.requireView()
    }

    /**
     * Each call removes the next started intent from the shadow's queue. It returns null once no
     * started activity is left.
     */
    private fun Activity.next(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun myOpenLeadsNewestFirstFilteredAsTypedAndSearchedOnTheServer() {
        // The seed's two open leads of this RM show newest first; converted leads and other RMs'
        // leads are filtered out.
        val (leads, list) = openList()
        // The converted lead and another RM's lead stay out.
        assertEquals(listOf("Meera Nair", "Kiran Rao"), names(list))

        // With submit false, the query only narrows the rows already loaded.
        leads.search().setQuery("kir", false)
        settle()
        assertEquals(listOf("Kiran Rao"), names(list))

        // This lead is created after the list has loaded, so only a submitted server search can
        // bring it in.
        server.store().create("Lead", JsonObject().apply {
            addProperty("FirstName", "Karan"); addProperty("LastName", "Mehta"); addProperty("Name", "Karan Mehta")
            addProperty("IsConverted", false); addProperty("Status", "Open")
        })
        // A submitted query of two characters is refused with a toast.
        leads.search().setQuery("Ka", true)
        settle()
        assertEquals("Please enter at least 3 character to search.", ShadowToast.getTextOfLatestToast())
        // Three characters is the minimum. The server answer holds only the new lead, which the
        // loaded list never had.
        leads.search().setQuery("Kar", true)
        settle()
        assertEquals(listOf("Karan Mehta"), names(list))
        // Clearing the query brings back the first page as it was loaded.
        leads.search().setQuery("", false)
        settle()
        assertEquals(listOf("Meera Nair", "Kiran Rao"), names(list))
    }

    @Test
    fun leadsComeTwentyAPageAsTheListReachesItsEnd() {
        // Adds 21 unconverted leads. Their CreatedDate days run 01 to 21 through %02d, so Old Lead
        // 21 is the newest of them.
        for (i in 1..21) server.store().create("Lead", JsonObject().apply {
            addProperty("FirstName", "Old"); addProperty("LastName", "Lead $i"); addProperty("Name", "Old Lead $i")
            addProperty("IsConverted", false); addProperty("CreatedDate", "2026-11-%02dT10:00:00.000+0000".format(i))
        })
        val (_, list) = openList()
        // The first page stops at 20 items: the 2 seed leads plus 18 of the new ones.
        assertEquals(20, list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.leadRecyclerList)!!.adapter!!.itemCount)
        // Laying the list out tall brings its last row on screen, which makes the list ask for the
        // next page; settle lets that page arrive.
        list.list(R.id.leadRecyclerList)
        settle()
        val all = names(list)
        // 23 = 2 seed leads + 21 created leads.
        assertEquals(23, all.size)
        // The seed leads sort ahead of the created ones, which follow newest first, so Old Lead 1
        // comes last.
        assertEquals(listOf("Meera Nair", "Kiran Rao", "Old Lead 21"), all.take(3))
        assertEquals("Old Lead 1", all.last())
    }

    @Test
    fun aLeadsDetailContactsItPlansForItAndConvertsIt() {
        val (leads, list) = openList()
        // Position 1 is the second lead in newest-first order; its seeded detail has one task.
        val detail = leads.open(list, 1)
        assertEquals("Kiran Rao", detail.text(R.id.tvContactName))
        assertEquals("Diwali Home Fest", detail.text(R.id.tvLeadCampaignName))
        assertEquals("Rajesh Shah", detail.text(R.id.tvLeadConncectorName))
        assertEquals("Pune - Kothrud", detail.text(R.id.tvLeadBranchName))
        assertEquals(1, detail.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvTask)!!.adapter!!.itemCount)

        // WhatsApp starts an smsto: intent and Email a mailto: intent. Each next() call takes the
        // intent started by the click just before it.
        detail.click(R.id.optionWhatsApp)
        assertEquals(Uri.parse("smsto:+919811100001"), leads.next().data)
        detail.click(R.id.optionEmail)
        assertEquals(Uri.parse("mailto:kiran.rao@mail.example"), leads.next().data)
        // The visit screen gets the lead's record id in the objectId extra.
        detail.click(R.id.optionVisit)
        assertEquals("00Q5g00000LdKirAAF", leads.next().also {
            assertEquals(VisitMainActivity::class.java.name, it.component!!.className)
        }.getStringExtra("objectId"))
        detail.click(R.id.btncreateTask)
        assertEquals(CreateTaskMainActivity::class.java.name, leads.next().component!!.className)

        // Click-to-call: the call is logged, and the snackbar opens the call logs.
        detail.click(R.id.optionCall)
        // single fails unless exactly one INITIATED CallLog exists for this lead. receiver is the
        // lead's mobile number and caller is the RM's.
        val call = server.store().records("CallLog").single { it.get("objectId").asString == "00Q5g00000LdKirAAF" && it.get("status").asString == "INITIATED" }
        assertEquals("9811100001", call.get("receiver").asString)
        assertEquals("9800000001", call.get("caller").asString)
        // The snackbar's action view is found from the window's decor view, where the snackbar is
        // attached.
        leads.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        assertEquals(CallMainActivity::class.java.name, leads.next().component!!.className)

        // Convert first asks for confirmation. The positive press runs the conversion and then
        // shows the success message.
        detail.click(R.id.buttonConvertLead)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("This Lead has been successfully converted.", message())
        // After conversion, the lead carries the ids of the new opportunity, account and contact.
        // The opportunity takes the lead's name and that account; the contact takes the lead's
        // mobile number.
        val lead = server.store().get("Lead", "00Q5g00000LdKirAAF")
        assertTrue(lead.get("IsConverted").asBoolean)
        val opportunity = server.store().get("Opportunity", lead.get("ConvertedOpportunityId").asString)
        assertEquals("Kiran Rao", opportunity.get("Name").asString)
        assertEquals(lead.get("ConvertedAccountId").asString, opportunity.get("AccountId").asString)
        assertEquals("9811100001", server.store().get("Contact", lead.get("ConvertedContactId").asString).get("MobilePhone").asString)
        // Pressing the success dialog's positive button finishes the activity.
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(leads.isFinishing)

        // A fresh list no longer shows the converted lead.
        val (_, again) = openList()
        assertEquals(listOf("Meera Nair"), names(again))
    }

    @Test
    fun aTaskCreatedOnALeadJoinsItsListAndAnEditedOneIsReplacedInPlace() {
        val (leads, list) = openList()
        val tasks = leads.open(list, 1).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvTask)!!
        // Reads the adapter's task list directly, not the rendered rows.
        fun subjects() = (tasks.adapter as MyTaskListAdapter).tasks.map { it.subject }
        // Plays the task screen's reply: RESULT_OK with the task in taskObject for the pending
        // request, then settle so the fragment applies it.
        fun answer(task: SFTask) = shadowOf(leads).run {
            receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("taskObject", task))
            settle()
        }

        leads.findViewById<View>(R.id.btncreateTask)!!.performClick()
        // A task with a new sfId is added to the list.
        answer(SFTask(sfId = "00T5g00000TkNewAAF", subject = "Send the sanction letter"))
        assertEquals(listOf("Send the sanction letter"), subjects())

        // Clicking a row's mainContainer starts the edit for result. The answer carries the same
        // sfId, so it replaces that entry and the list still holds one subject.
        laidOut(tasks).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mainContainer)!!.performClick()
        answer(SFTask(sfId = "00T5g00000TkNewAAF", subject = "Send the signed sanction letter"))
        assertEquals(listOf("Send the signed sanction letter"), subjects())
    }

    @Test
    fun aCallIsRefusedWhileTheRmHasNoMobileNumber() {
        // Setting the RM's MobilePhone to JSON null makes the call guard refuse the call.
        server.store().update("User", "0055g00000RmUs1AAF", JsonObject().apply { add("MobilePhone", com.google.gson.JsonNull.INSTANCE) })
        val (leads, list) = openList()
        leads.open(list, 0).click(R.id.optionCall)
        assertEquals("Your mobile number is not updated. Please update it to place calls.", message())
        // The CallLog count catches any log written despite the refusal.
        assertEquals(3, server.store().records("CallLog").size)
    }

    @Test
    fun updateOnACallRefusedForTheRmsMissingNumberOpensTheRmsOwnUserRecord() {
        server.store().update("User", "0055g00000RmUs1AAF", JsonObject().apply { add("MobilePhone", com.google.gson.JsonNull.INSTANCE) })
        val (leads, list) = openList()
        leads.open(list, 0).click(R.id.optionCall)
        // Pressing the refusal dialog's positive button opens a view intent on the RM's own User
        // record page.
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(Uri.parse("https://crm.example/lightning/r/User/0055g00000RmUs1AAF/view"), leads.next().data)
    }

    @Test
    fun leavingTheListBeforeASearchIsAnsweredDoesNotCrash() {
        signIn().findViewById<View>(R.id.optionMyLeads)!!.performClick()
        // followed returns the controller, so the test can drive the lifecycle itself.
        val controller = followed(MyLeadsMainActivity::class.java)
        // The server answers only once the store is free again: the results come after the list is gone.
        synchronized(server.store()) {
            // The submitted search sends a request that waits on the store's lock. idle runs the
            // main looper so the request goes out, and the activity is then finished and destroyed
            // while the lock is still held.
            controller.get().search().setQuery("Kir", true)
            shadowOf(Looper.getMainLooper()).idle()
            controller.get().finish()
            controller.pause().stop().destroy()
        }
        // After the lock is released, settle delivers the answer to the destroyed list; the test
        // passes if nothing throws.
        settle()
    }

    @Test
    fun aLeadWithoutAnEmailIsNotMailed() {
        val (leads, list) = openList()
        // The newest lead has no email, so a toast appears instead of a mail intent.
        leads.open(list, 0).click(R.id.optionEmail)
        assertEquals("No Email ID found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEditIsStoredOnTheLeadAndShownOnItsDetail() {
        val (leads, list) = openList()
        leads.open(list, 1)
        val edit = leads.edit()
        assertEquals("Kiran", edit.text(R.id.editTextfirstName))
        // The lead source spinner opens on Connector, the value stored on this lead.
        assertEquals("Connector", edit.findViewById<Spinner>(R.id.spinnerLeadSource)!!.selectedItem)

        edit.type(R.id.editTextlastName, "Rao-Patil")
        // choose settles after each selection, so each spinner's listener runs before the next
        // field is set.
        edit.choose(R.id.spinnerLeadStatus, "Contacted")
        edit.choose(R.id.spinnerLeadSubStatus, "Interested")
        edit.choose(R.id.spinnerLeadSource, "Walk-in")
        edit.type(R.id.editTextremark, "Visited the branch")
        edit.click(R.id.buttonUpdateLead)

        assertEquals("Lead Details Updated", ShadowToast.getTextOfLatestToast())
        val lead = server.store().get("Lead", "00Q5g00000LdKirAAF")
        assertEquals("Kiran Rao-Patil", lead.get("Name").asString)
        assertEquals("Contacted", lead.get("Status").asString)
        assertEquals("Interested", lead.get("Status_of_Leads__c").asString)
        assertEquals("Walk-in", lead.get("LeadSource").asString)
        // Changing the source away from Connector clears Connector__c to null in the store.
        assertTrue(lead.get("Connector__c").isJsonNull)
        assertEquals("Visited the branch", lead.get("Remark__c").asString)
        // The detail fragment still on screen shows the edited name and source.
        val detail = leads.supportFragmentManager.findFragmentByTag("LeadDetailFragment")!!.requireView()
        assertEquals("Kiran Rao-Patil", detail.text(R.id.tvContactName))
        assertEquals("Walk-in", detail.text(R.id.tvLeadSource))
        // The list row is renamed in place, and the order is kept.
        assertEquals(listOf("Meera Nair", "Kiran Rao-Patil"), names(list))
    }

    @Test
    fun anEditOfTheBranchAloneIsStored() {
        val (leads, list) = openList()
        leads.open(list, 1)
        val edit = leads.edit()
        // The branch field opens SearchNAddActivity. The search picks the first result, and
        // returnResult asserts the picker finished before handing its result to the leads
        // activity.
        edit.click(R.id.tvBranchName)
        val picker = follow(SearchNAddActivity::class.java)
        val page = picker.findViewById<View>(R.id.parentView)!!
        page.type(R.id.etSearchBox, "Baner")
        page.click(R.id.optionSearch)
        page.list(R.id.searchedItemRecyclerView).row(0).performClick()
        returnResult(leads, picker)
        edit.click(R.id.buttonUpdateLead)

        // Only the branch changed, and the lookup holds the picked branch's id.
        assertEquals("a005g00000BrBanAAF", server.store().get("Lead", "00Q5g00000LdKirAAF").get("Branch_lookup__c").asString)
    }
}
