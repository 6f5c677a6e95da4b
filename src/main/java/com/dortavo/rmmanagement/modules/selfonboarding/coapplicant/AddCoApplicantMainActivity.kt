/*
 * Runs the add-co-applicant flow. On creation it checks the shared accountId. If the id is valid,
 * it shows the starting fragment named by the "initialScreen" extra, tagged with that Screen's
 * tag. Both Up and Back go through onBackPressed, which sets the title from the name of the top
 * back-stack entry before the normal back handling runs. The caller must set accountId before
 * launching the activity. It is cleared back to "NA" only when the activity is destroyed for good,
 * not on a configuration change.
 */
package com.dortavo.rmmanagement.modules.selfonboarding.coapplicant

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityAddCoApplicantMainBinding
import com.dortavo.rmmanagement.models.CoApplicant
import com.dortavo.rmmanagement.modules.selfonboarding.OnBoardingSource
import com.dortavo.rmmanagement.modules.selfonboarding.PersonalDetailTwoFragment
import com.dortavo.rmmanagement.modules.selfonboarding.SOIncomeFragment
import com.dortavo.rmmanagement.modules.selfonboarding.SOInitialDocumentFragment
import com.dortavo.rmmanagement.modules.selfonboarding.SOMobileVerificationFragment
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround

@Suppress("PrivatePropertyName")
class AddCoApplicantMainActivity : AppCompatActivity() {

    /**
     * Each tag is used both as the fragment manager tag and as the key that back-stack entry names
     * are matched against. Each title is the matching action bar title.
     */
    enum class Screen(val tag: String, val title: String) {
        CO_APPLICANT_TYPE(tag = "CATypeFragment", title = "Add Co-Applicant"),
        CA_BASIC_INFO(tag = "CABasicInfoFragment", title = "Basic info"),
        CA_MOBILE_VERIFICATION(tag = "CAMobileVerificationFragment", title = "Mobile verification"),
        CA_INITIAL_DOCUMENT(tag = "CAInitialDocumentFragment", title = "Add documents"),
        CA_PERSONAL_DETAIL(tag = "CAPersonalDetailFragment", title = "Personal details"),
        CA_INCOME_DETAIL(tag = "CAIncomeDetailFragment", title = "Income details");

        companion object {
            /**
             * It returns null for any name that is not a Screen tag, and the caller then sets the
             * title to null.
             */
            fun get(tag: String): Screen? {
                for (screen in Screen.values()) if (screen.tag == tag) return screen
                return null
            }
        }
    }

    companion object {
        /**
         * This lives in the companion object, so it is shared by every instance in the process.
         * "NA" marks it as unset, and onCreate refuses to go on while it holds that value.
         */
        var accountId: String = "NA"
    }

    private lateinit var binding: ActivityAddCoApplicantMainBinding
    /**
     * This is a public mutable field, so code that holds a reference to this activity can read or
     * replace it.
     */
    var coApplicant = CoApplicant()
    private var screenToOpen: Screen = Screen.CO_APPLICANT_TYPE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCoApplicantMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.let {
            // The extra must be put as a Serializable Screen. A missing key, or a value of any
            // other type, falls back to CO_APPLICANT_TYPE.
            screenToOpen = it["initialScreen"] as? Screen ?: Screen.CO_APPLICANT_TYPE
        }
        // The dialog cannot be dismissed without its button, and the button's click finishes the
        // activity. The return skips the view setup and does not load any fragment.
        if (accountId == "NA") {
            DialogHelper(this).apply {
                addTitle("Hi There!")
                addMessage("Invalid Account ID")
                addPositiveButton("Okay")
                setCancelable(false)
                addClickListener { finish() }
                show()
            }
            return
        }
        initializeViews()
        // A fragment is added only on first creation. After a recreation the fragment manager
        // restores the earlier fragments itself, so adding again would give duplicates under the
        // same tag.
        if (savedInstanceState == null) when (screenToOpen) {
            Screen.CO_APPLICANT_TYPE -> {
                loadFragment(
                    fragment = CoApplicantTypeFragment.newInstance(),
                    tag = Screen.CO_APPLICANT_TYPE.tag
                )
            }
            Screen.CA_BASIC_INFO -> {
                loadFragment(
                    fragment = CoApplicantBasicInfoFragment.newInstance(),
                    tag = Screen.CA_BASIC_INFO.tag
                )
            }
            Screen.CA_MOBILE_VERIFICATION -> {
                loadFragment(
                    fragment = SOMobileVerificationFragment.newInstance(null).apply {
                        source = OnBoardingSource.CO_APPLICANT
                    },
                    tag = Screen.CA_MOBILE_VERIFICATION.tag
                )
            }
            Screen.CA_INITIAL_DOCUMENT -> {
                loadFragment(
                    fragment = SOInitialDocumentFragment.newInstance(null).apply {
                        source = OnBoardingSource.CO_APPLICANT
                    },
                    tag = Screen.CA_INITIAL_DOCUMENT.tag
                )
            }
            Screen.CA_PERSONAL_DETAIL -> {
                loadFragment(
                    fragment = PersonalDetailTwoFragment.newInstance(null).apply {
                        source = OnBoardingSource.CO_APPLICANT
                    },
                    tag = Screen.CA_PERSONAL_DETAIL.tag
                )
            }
            Screen.CA_INCOME_DETAIL -> {
                loadFragment(
                    fragment = SOIncomeFragment.newInstance(null).apply {
                        source = OnBoardingSource.CO_APPLICANT
                    },
                    tag = Screen.CA_INCOME_DETAIL.tag
                )
            }
        }
    }

    override fun onDestroy() {
        // On a rotation or other configuration change the id is kept, so the recreated activity
        // passes its check. On a real finish it is cleared, so the next launch must set it again.
        if (!isChangingConfigurations) accountId = "NA"
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is routed through onBackPressed so that it gets the same title update as the hardware
        // Back key.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // This runs before super.onBackPressed, so it reads the top back-stack entry as it is
        // before any pop.
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    private fun setCurrentFragmentBehaviour() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // If the back stack is empty, or the top entry has no name, the title is left
            // unchanged. A name that is not a Screen tag sets the title to null.
            val name = (supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)).name ?: return
            val screen = Screen.get(name)
            title = screen?.title
        }
    }

    private fun initializeViews() {
        // This is the same text as the CO_APPLICANT_TYPE title.
        title = "Add Co-Applicant"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.parentView.hideKeyboardWhenTappedAround()
    }

    /**
     * If a fragment with this tag already exists, it is shown and
     * every other fragment is hidden; the passed-in instance is then discarded. Otherwise the new
     * fragment is added. Both commits run asynchronously.
     */
    private fun loadFragment(fragment: Fragment, tag: String) {
        val fragmentInContainer = supportFragmentManager.findFragmentByTag(tag)
        if (fragmentInContainer != null) {
            val transaction = supportFragmentManager.beginTransaction()
            // Every fragment the manager holds is hidden except the match, not only the fragments
            // in this container.
            for (frag in supportFragmentManager.fragments) {
                if (frag == fragmentInContainer) transaction.show(frag)
                else transaction.hide(frag)
            }
            transaction.commit()
        } else {
            // The fragment is added, not replaced, so fragments already attached stay attached and
            // are not hidden. The transaction is also not put on the back stack.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, fragment, tag)
                .commit()
        }
    }
}
