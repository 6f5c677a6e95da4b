/*
 * Hosts the pending-receipt screens in a single container and keeps the toolbar title in step with
 * the back stack. onCreate reads an optional initialScreen extra and, on a fresh start only, adds
 * the list fragment. Fragments pushed later name their back-stack entries with a Screen tag, which
 * onBackPressed maps back to a title before the entry is popped.
 */
package com.dortavo.rmmanagement.modules.pendingreceipts

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityPendingReceiptsBinding
import com.dortavo.rmmanagement.utilities.enableToolbar

class PendingReceiptsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPendingReceiptsBinding
    private var screenToOpen: Screen = Screen.PENDING_RECEIPT_LIST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPendingReceiptsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableToolbar()
        // An extra that is missing or not a Screen falls back to the list screen.
        intent.extras?.let { extras ->
            screenToOpen = (extras.get("initialScreen") as? Screen) ?: Screen.PENDING_RECEIPT_LIST
        }
        // Skipped on recreation, because the fragment manager restores the fragments that were
        // already added.
        if (savedInstanceState == null) when (screenToOpen) {
            Screen.PENDING_RECEIPT_LIST -> loadFragment(
                fragment = PendingReceiptListFragment.newInstance(),
                tag = Screen.PENDING_RECEIPT_LIST.tag
            )
            else -> {

            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The title must be set while the entry being popped is still on top of the back stack, so
     * this runs before super pops it.
     */
    override fun onBackPressed() {
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    /**
     * The top entry's name is the tag of the screen being returned to: popping the detail entry
     * named "PendingReceiptListFragment" sets "Failed Receipts". An entry with no name leaves the
     * title unchanged, and an unknown tag sets it to null.
     */
    private fun setCurrentFragmentBehaviour() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            val tag =
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
                    ?: return
            title = Screen.get(tag)?.title
        }
    }

    private fun loadFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, fragment, tag)
            .commit()
    }

    enum class Screen(val tag: String, val title: String) {
        PENDING_RECEIPT_LIST("PendingReceiptListFragment", "Failed Receipts"),
        PENDING_RECEIPT_DETAIL("PendingReceiptDetailFragment", "Receipt Details");

        companion object {
            /**
             * Linear search by tag; returns null when no Screen has that tag.
             */
            fun get(tag: String): Screen? = values().firstOrNull { it.tag == tag }
        }
    }
}
