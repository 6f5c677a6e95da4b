/*
 * Checks the loan lookup from Home. openLoan follows into LoanActivity, and search types an id and
 * taps the search option. The loan card, remark list and remark sheet are then read from the
 * window's decor view. Each new remark is checked on screen and as the last Remark record in the
 * server's store. The rotation test keeps the activity controller, so the sheet is found again on
 * the recreated activity.
 */
package com.dortavo.rmmanagement.modules.loan

import android.view.View
import androidx.cardview.widget.CardView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.collections.AddRemarkBottomSheetFragment
import com.dortavo.rmmanagement.modules.leadmodule.LeadsTestBase
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Look up a loan from Home's "Loan": the loan card, its remarks, adding one. */
class LoanLookupTest : LeadsTestBase() {

    private fun openLoan(): LoanActivity {
        signIn().findViewById<View>(R.id.optionLoan)!!.performClick()
        return follow(LoanActivity::class.java)
    }

    private fun View.search(id: String) {
        type(R.id.etSearchBox, id)
        click(R.id.optionSearch)
    }

    /** Types a remark in the open remark sheet, sends it and returns the remark the server stored last. */
    private fun sendRemark(loan: LoanActivity): JsonObject {
        // Finds the sheet by its tag, which also works after the activity is rebuilt.
        val sheet = (loan.supportFragmentManager.findFragmentByTag("addRemarkBottomSheetFragment") as AddRemarkBottomSheetFragment).requireView()
        sheet.type(R.id.etRemark, "Promised to clear the dues")
        sheet.click(R.id.fbSend)
        // Takes last() because a newly stored remark is appended at the end of the records.
        return server.store().records("Remark").last()
    }

    @Test
    fun aLoanShowsItsCardAndRemarksAndTakesANewRemark() {
        val loan = openLoan()
        val page = loan.window.decorView
        // The search takes the id without its prefix, while the card shows the full account
        // number.
        page.search("0001234")

        assertEquals("LAI-0001234", page.text(R.id.tvLoanAccountNumber))
        assertEquals("Vikram Patil", page.text(R.id.tvOpportunityName))
        assertEquals("Home Loan - Resale", page.text(R.id.tvProductDetails))
        assertEquals("8.5%", page.text(R.id.tvInterestRate))
        assertEquals("240 Months", page.text(R.id.tvTotalTenure))
        assertEquals("204 Months", page.text(R.id.tvLeftTenure))
        assertEquals(listOf("Customer asked for a statement"), page.rows(R.id.rvRemark, R.id.tvRemark))

        page.click(R.id.fabNewRemark)
        // The new remark is tied to the loan's opportunity id under objectName LOAN. It is listed
        // above the older remark.
        val remark = sendRemark(loan)
        assertEquals("0065g00000OpLaiAAF", remark.get("objectId").asString)
        assertEquals("LOAN", remark.get("objectName").asString)
        assertEquals("Asha Verma", remark.get("ownerName").asString)
        assertEquals(listOf("Promised to clear the dues", "Customer asked for a statement"), page.rows(R.id.rvRemark, R.id.tvRemark))
    }

    @Test
    fun anIdOfFewerThanSixCharactersIsRefusedAndAnUnknownLoanOfSixIsNotFound() {
        val page = openLoan().window.decorView
        // Five characters are refused with a dialog. Six characters pass the length check, and a
        // search with no match shows the not-found text and hides the details.
        page.search("12345")
        assertEquals("Please enter at least 6 characters", message())

        page.search("999999")
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tvNoLoanFound)!!.visibility)
        assertTrue(page.findViewById<View>(R.id.rlLoanDetails)!!.visibility != View.VISIBLE)
    }

    @Test
    fun aClosedLoanTakesTheClosedCardColours() {
        // A status starting with Closed switches the basic details card to the card3 background
        // colour.
        server.store().update("Opportunity", "0065g00000OpLaiAAF", JsonObject().apply { addProperty("Loan_Status__c", "Closed - Obligations met") })
        val loan = openLoan()
        loan.window.decorView.search("0001234")
        assertEquals("Closed - Obligations met", loan.window.decorView.text(R.id.tvLoanStatus))
        assertEquals(loan.getColor(R.color.color_card3_background),
            loan.findViewById<CardView>(R.id.cardBasicLoanDetails)!!.cardBackgroundColor.defaultColor)
    }

    @Test
    fun aRemarkSheetRebuiltByARotationStillRemarksTheLoan() {
        signIn().findViewById<View>(R.id.optionLoan)!!.performClick()
        val loan = followed(LoanActivity::class.java)
        loan.get().window.decorView.search("0001234")
        loan.get().window.decorView.click(R.id.fabNewRemark)
        // recreate rebuilds the activity and its remark sheet. loan.get() returns the new
        // instance, and the remark still carries the loan's id.
        loan.recreate()
        settle()
        val remark = sendRemark(loan.get())
        assertEquals("Promised to clear the dues", remark.get("remark").asString)
        assertEquals("0065g00000OpLaiAAF", remark.get("objectId").asString)
        assertEquals("LOAN", remark.get("objectName").asString)
    }

    @Test
    fun aLoanWithoutRateEmiOrTenureShowsDashesNotTheLastLoansValues() {
        // This loan has no rate, EMI or tenure. Searching the full loan first checks that those
        // fields fall back to "-" rather than keeping the earlier values.
        server.store().create("Opportunity", JsonObject().apply { addProperty("Name", "Meera Shah"); addProperty("CL_Contract_No_LAI__c", "LAI-0005678") })
        val page = openLoan().window.decorView
        page.search("0001234")
        page.search("0005678")
        assertEquals("Meera Shah", page.text(R.id.tvOpportunityName))
        assertEquals(listOf("-", "-", "-", "-"), listOf(R.id.tvInterestRate, R.id.tvEmiAmount, R.id.tvTotalTenure, R.id.tvLeftTenure).map { page.text(it) })
    }
}
