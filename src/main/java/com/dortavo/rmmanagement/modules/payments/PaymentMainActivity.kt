/*
 * Hosts the payment flow in one fragment container and picks the first screen from an
 * "initialScreen" extra holding a Screen value, falling back to payment options. Screen ties each
 * fragment tag to a toolbar title. On back, the name of the top back-stack entry is looked up to
 * restore the title of the screen that shows again. Up navigation goes through the same back
 * handling, so both paths set the title before the pop.
 */
package com.dortavo.rmmanagement.modules.payments

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityPaymentMainBinding
import com.dortavo.rmmanagement.utilities.enableToolbar

class PaymentMainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPaymentMainBinding

    private var screenToOpen = Screen.PAYMENT_OPTIONS

    /**
     * Each tag serves as the fragment tag and as a back-stack entry name, which lets Screen.get
     * map an entry back to its title.
     */
    enum class Screen(val tag: String, val title: String) {
        PAYMENT_OPTIONS("PaymentOptionsFragment", "Payment options"),
        INITIATE_PAYMENT("InitiatePaymentFragment", "Initiate payment");

        companion object {
            /**
             * Returns null for any tag no entry carries.
             */
            fun get(tag: String) = values().firstOrNull { it.tag == tag }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.apply {
            // A missing extra, or one that is not a Screen, keeps payment options.
            screenToOpen = get("initialScreen") as? Screen ?: Screen.PAYMENT_OPTIONS
        }

        enableToolbar()

        // Skipped on recreation because the fragment manager restores the fragments already added,
        // so adding again would stack a duplicate.
        if (savedInstanceState == null) when (screenToOpen) {
            Screen.PAYMENT_OPTIONS -> {
                loadFragment(PaymentOptionsFragment.newInstance(), Screen.PAYMENT_OPTIONS.tag)
            }
            Screen.INITIATE_PAYMENT -> {
                loadFragment(
                    InitiatePaymentFragment.newInstance(),
                    Screen.INITIATE_PAYMENT.tag
                )
            }
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Runs before the pop, so it reads the entry about to be removed. PaymentOptionsFragment
        // names its entry with the payment options tag, so going back from initiate payment sets
        // "Payment options".
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    private fun setCurrentFragmentBehaviour() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            val tag = supportFragmentManager
                .getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
                .name ?: return
            // An unknown entry name sets the title to null.
            title = Screen.get(tag)?.title
        }
    }

    private fun loadFragment(fragment: Fragment, tag: String) {
        // The first screen gets no back-stack entry, so back from it finishes the activity.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment, tag)
            .commit()
    }
}
