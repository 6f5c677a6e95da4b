/*
 * Robolectric tests for the calculator screens that need no server. Each test clicks a calculator
 * card, types into fields, idles the main looper so clicks and text watchers run, and then reads
 * result texts. JUnit creates a new instance for each test method, so each test gets its own
 * freshly set up activity.
 */
package com.dortavo.rmmanagement.modules.calculators

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The calculators, opened as the Home screen opens them, worked through their views. */
@RunWith(RobolectricTestRunner::class)
class CalculatorMainActivityTest {

    /**
     * Built with the extras shown: the default screen and the menu enabled.
     */
    private val activity = Robolectric.buildActivity(
        CalculatorMainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CalculatorMainActivity::class.java)
            .putExtra("initialScreen", CalculatorScreen.DEFAULT)
            .putExtra("isMenuEnabled", true)
    ).setup().get()

    private fun open(card: Int) {
        activity.findViewById<View>(card)!!.performClick()
        // Clicks post work to the main looper, and idling runs it before the test reads the
        // screen.
        ShadowLooper.idleMainLooper()
    }

    private fun type(field: Int, text: String) {
        activity.findViewById<EditText>(field)!!.setText(text)
        ShadowLooper.idleMainLooper()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun emiCalculatorShowsTheMonthlyInstalmentForTheTypedLoanAmount() {
        open(R.id.cvEmiCalculator)
        // Only the loan amount is typed, so the rate and tenure keep the screen's defaults.
        type(R.id.etLoanAmountData, "2000000")

        // 2,000,000 at the default 13.5% over the default 20 years: 22,500 / (1 - 1.01125^-240).
        assertEquals("₹24,147", text(R.id.tvEstimatedEmiAmount))
    }

    @Test
    fun eligibilityFollowsIncomeAndIsRefusedWhenExistingEmisExceedIt() {
        open(R.id.cvEligibilityCalculator)
        type(R.id.etMonthlyIncome, "50000")
        // (50,000 + 10,000) x 65% less two EMIs of 1,000 and 1,000 for one member: 36,000 a month,
        // against 8,955 a month per lakh over one year at 13.5%: 4,02,001 (grouping is the JVM's).
        assertEquals("402001", text(R.id.tvEstimatedEligibilityAmount).filter { it.isDigit() })

        // Existing EMIs of 50,000 against an income of 50,000 leave nothing to repay a loan, and
        // the result field shows the not-eligible string instead of a number.
        type(R.id.etExistingEMI, "50000")
        assertEquals(activity.getString(R.string.not_eligible), text(R.id.tvEstimatedEligibilityAmount))
    }

    @Test
    fun aLoneDecimalPointInTheIncomeLeavesTheEligibilityAsItWas() {
        open(R.id.cvEligibilityCalculator)
        type(R.id.etMonthlyIncome, "50000")
        val eligibility = text(R.id.tvEstimatedEligibilityAmount)
        // A lone "." cannot be parsed as a number, and the screen must keep the last result rather
        // than clear it or fail.
        type(R.id.etMonthlyIncome, ".")
        assertEquals(eligibility, text(R.id.tvEstimatedEligibilityAmount))
    }

    @Test
    fun prepayCalculatorSavesInterestAndItsDetailScreenShowsThePlan() {
        open(R.id.cvPrepayCalculator)
        // Read before any typing, so the saving comes only from the screen's default inputs.
        val saving = text(R.id.tvYouSaveAmount)
        assertTrue(saving, saving.startsWith("₹") && saving != "₹0")

        // The details screen opens inside the same activity, which is why its title and views are
        // read from activity.
        open(R.id.mbViewDetails)
        assertEquals("Auto Prepay Details", activity.title)
        assertTrue(text(R.id.tvPrepaytextAmount).startsWith("₹"))
        // 1,000,000 at 13.5% over 20 years with 500 a month more: interest 12,073 x 240 - 1,000,000,
        // paid in all with prepay 201 x 12,573, saving 19.52% of the interest and 12.79% of the total.
        assertEquals("₹1,897,520", text(R.id.tvTotalInterestAmount))
        // 201 instalments of 12,073 plus the extra 500 give 201 x 12,573 = 2,527,173, while
        // without prepay 240 x 12,073 = 2,897,520 less the 1,000,000 principal leaves 1,897,520 of
        // interest.
        assertEquals("₹2,527,173", text(R.id.tvTotalAmountWithPrepay))
        // Both percentages are compared as text with two decimals, so rounding in the screen
        // decides the result.
        assertEquals(listOf("19.52", "12.79"), listOf(text(R.id.tvTotalInterestPaidPercent), text(R.id.tvTotalAmountPaidPercent)))
    }

    @Test
    fun infoMenuOpensTheFaqsOfTheCalculator() {
        open(R.id.cvEmiCalculator)
        // The menu click goes through the activity's shadow, and idling lets the FAQ screen open
        // before the list is read.
        shadowOf(activity).clickMenuItem(R.id.action_info)
        ShadowLooper.idleMainLooper()

        val faqs = activity.findViewById<RecyclerView>(R.id.rvFaqs)!!
        // Only the adapter's item count is checked, so measuring and laying out merely give the
        // list a size.
        faqs.measure(0, 0)
        faqs.layout(0, 0, 1080, 5000)
        assertTrue(faqs.adapter!!.itemCount > 0)
    }
}
