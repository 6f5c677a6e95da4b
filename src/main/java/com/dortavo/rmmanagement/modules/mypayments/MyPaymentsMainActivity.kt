/*
 * Hosts the payment screens in one fragment container and opens either the payment list or the
 * details of one receipt, as chosen by the "initialScreen" and "receiptNumber" intent extras. An
 * absent or mistyped screen extra falls back to MY_PAYMENT_LIST. The receipt number keeps its "NA"
 * default only when the intent carries no extras at all. The Screen enum maps fragment tags to
 * titles, so back and up navigation can retitle the activity from the topmost back-stack entry.
 */
package com.dortavo.rmmanagement.modules.mypayments

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityMyPaymentMainBinding
import com.dortavo.rmmanagement.utilities.enableToolbar

class MyPaymentsMainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMyPaymentMainBinding
    private var screenToOpen: Screen = Screen.MY_PAYMENT_LIST
    private var receiptNumber: String = "NA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPaymentMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableToolbar()
        intent.extras?.let {
            screenToOpen = it.get("initialScreen") as? Screen ?: Screen.MY_PAYMENT_LIST
            receiptNumber = it.getString("receiptNumber").toString()
        }

        // A fragment is added only on a fresh start. After recreation the fragment manager
        // restores the one already present, and adding again would stack a duplicate.
        if (savedInstanceState == null) when (screenToOpen) {
            Screen.MY_PAYMENT_LIST -> {
                loadFragment(MyPaymentsListFragment.newInstance(), Screen.MY_PAYMENT_LIST.tag)
            }
            Screen.MY_PAYMENT_DETAIL -> {
                loadFragment(MyPaymentsDetailsFragment.newInstance(receiptNumber,null), Screen.MY_PAYMENT_LIST.tag)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    private fun setCurrentFragmentBehaviour() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            val tag = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)?.name ?: return
            val screen : Screen? =  MyPaymentsMainActivity.Screen.get(tag)
            title = screen?.title
        }
    }

    private fun loadFragment(fragment: Fragment,tag:String) {
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, fragment,tag)
            .commit()
    }

    enum class Screen(val tag : String, val title : String) {
        MY_PAYMENT_LIST ("MyPaymentsListFragment","My Payments"),
        MY_PAYMENT_DETAIL ("MyPaymentsDetailsFragment","Payment Details");

        companion object{
            fun get(tag: String): Screen? {
                return values().firstOrNull { it.tag == tag }
            }
        }
    }
}
