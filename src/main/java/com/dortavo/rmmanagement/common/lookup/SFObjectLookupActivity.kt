/*
 * Hosts a search box above one lookup fragment, chosen by the SalesforceObjectType in the intent
 * extras. Every edit and every search action in the box is routed by objectType to the matching
 * fragment's onSearchKeyChange or onSearchPressed. Only the fragment field for that type is ever
 * created, in initializeViews, so calls for the other types do nothing. The fragments call back
 * into updateHintText, and Screen links each fragment tag to its toolbar title and hint. A missing
 * or mistyped extra shows a dialog that cannot be cancelled and finishes the activity, so no
 * fragment is loaded.
 */
package com.dortavo.rmmanagement.common.lookup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.rmmanagement.databinding.ActivitySFObjectLookupBinding
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.loadFragment
import com.dortavo.rmmanagement.utilities.toast

private const val ARG_OBJECT_TYPE = "objectType"

class SFObjectLookupActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySFObjectLookupBinding
    private var objectType: SalesforceObjectType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySFObjectLookupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The safe cast gives null when the extra is absent or is not a SalesforceObjectType, and
        // initializeViews treats that null as an invalid lookup.
        objectType = intent.extras?.get(ARG_OBJECT_TYPE) as? SalesforceObjectType
        initializeViews()
    }

    // When user taps back button at top left corner
    override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar up arrow through onBackPressed, so both back paths update the title
        // the same way.
        onBackPressed()
        return true
    }

    // When user taps physical back button
    override fun onBackPressed() {
        // Reads the top back stack entry before super pops it, so the title comes from the entry
        // that is on top at the moment back is pressed.
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    private fun setCurrentFragmentBehaviour() {
        // With an empty back stack the title stays unchanged, and an entry with no name returns
        // early.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val currentScreen =
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
                    ?: return
            // Screen.get gives null for a name that matches no tag, which sets the title to null.
            val screen = Screen.get(currentScreen)
            title = screen?.title
        }
    }

    /**
     * Only the field for the current objectType is ever assigned, and the rest stay null, so the
     * null-safe calls in the search methods skip them.
     */
    private var branchLookupFragment: BranchLookupFragment? = null
    private var userLookupFragment: UserLookupFragment? = null
    private var propertyLookupFragment: PropertyLookupFragment? = null
    private var opportunityLookupFragment: OpportunityLookupFragment? = null

    private fun initializeViews() {
        this.enableToolbar()
        title = "Object lookup"

        if (objectType == null) {
            DialogHelper(this)
                .addTitle("Hi There!")
                .addMessage("Invalid object type passed for lookup!")
                .setCancelable(false)
                .addPositiveButton("Okay")
                .addClickListener {
                    finish()
                }.show()
            // Returning here means no listeners are attached and no fragment is loaded while the
            // dialog is up.
            return
        }

        binding.run {
            optionSearch.setOnClickListener {
                onSearchPressed()
            }

            etSearchBox.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(key: Editable?) {
                    // Every edit sends the trimmed text for local filtering, so "  ab " arrives as
                    // "ab".
                    onSearchKeyChange(key = key.toString().trim())
                }
            })

            // The keyboard search action uses the same path as the search option, and any other
            // action returns false so the default handling still runs.
            etSearchBox.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchPressed()
                    return@setOnEditorActionListener true
                }
                false
            }
        }

        when (objectType) {
            SalesforceObjectType.BRANCH -> {
                // Reuses an existing instance if there is one, so only one fragment per type is
                // created for this activity instance.
                branchLookupFragment =
                    branchLookupFragment ?: BranchLookupFragment.newInstance()
                branchLookupFragment?.run {
                    loadFragment(
                        fragment = this,
                        tag = Screen.BRANCH.tag
                    )
                }
            }
            SalesforceObjectType.USER -> {
                userLookupFragment =
                    userLookupFragment ?: UserLookupFragment.newInstance()
                userLookupFragment?.run {
                    loadFragment(
                        fragment = this,
                        tag = Screen.USER.tag
                    )
                }
            }
            SalesforceObjectType.PROPERTY -> {
                propertyLookupFragment =
                    propertyLookupFragment ?: PropertyLookupFragment.newInstance()
                propertyLookupFragment?.run {
                    loadFragment(
                        fragment = this,
                        tag = Screen.PROPERTY.tag
                    )
                }
            }
            SalesforceObjectType.OPPORTUNITY -> {
                opportunityLookupFragment =
                    opportunityLookupFragment ?: OpportunityLookupFragment.newInstance()
                opportunityLookupFragment?.run {
                    loadFragment(
                        fragment = this,
                        tag = Screen.OPPORTUNITY.tag
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Called by each fragment in onResume, so the hint follows whichever fragment is showing.
     */
    fun updateHintText(screen: Screen) {
        binding.run {
            tvSearchHint.text = screen.hint
        }
    }

    private fun onSearchPressed() {
        val searchKey = binding.etSearchBox.text.toString().trim()
        searchKey.also {
            // The key must have more than two characters after trimming: "ab" shows the toast, and
            // "abc" goes to the fragment's remote search.
            if (it.length > 2) {
                when (objectType) {
                    SalesforceObjectType.BRANCH -> {
                        branchLookupFragment?.onSearchPressed(it)
                    }
                    SalesforceObjectType.USER -> {
                        userLookupFragment?.onSearchPressed(it)
                    }
                    SalesforceObjectType.PROPERTY -> {
                        propertyLookupFragment?.onSearchPressed(it)
                    }
                    SalesforceObjectType.OPPORTUNITY -> {
                        opportunityLookupFragment?.onSearchPressed(it)
                    }
                    else -> {}
                }
            } else {
                toast("Please enter at least 3 characters to search")
            }
        }
    }

    private fun onSearchKeyChange(key: String) {
        // Keys shorter than 2 characters clear the filter so the full list shows again.
        (if (key.length < 2) "" else key).also {
            when (objectType) {
                SalesforceObjectType.BRANCH -> {
                    branchLookupFragment?.onSearchKeyChange(it)
                }
                SalesforceObjectType.USER -> {
                    userLookupFragment?.onSearchKeyChange(it)
                }
                SalesforceObjectType.PROPERTY -> {
                    propertyLookupFragment?.onSearchKeyChange(it)
                }
                SalesforceObjectType.OPPORTUNITY -> {
                    opportunityLookupFragment?.onSearchKeyChange(it)
                }
                else -> {}
            }
        }
    }

    enum class Screen(val tag: String, val title: String, val hint: String) {
        OPPORTUNITY("OpportunityLookupFragment", "Opportunity lookup", "Enter name, mobile, loan account or opportunity number and hit search.."),
        USER("UserLookupFragment", "User lookup", "Enter name or mobile number of user and hit search.."),
        PROPERTY("PropertyLookupFragment", "Property lookup", "Enter name of the property and hit search.."),
        BRANCH("BranchLookupFragment", "Branch lookup", "Enter name of the branch and hit search..");

        companion object {
            /**
             * Scans the entries in declaration order and returns the first whose tag equals the
             * given name, or null if none matches.
             */
            fun get(tag: String): Screen? {
                for (value in values()) {
                    if (value.tag == tag) {
                        return value
                    }
                }
                return null
            }
        }
    }
}
