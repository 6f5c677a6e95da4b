/*
 * Shows the collections screens in one container, picking the first from an optional
 * "initialScreen" extra and keeping the toolbar title in step with the back stack. loadFragment
 * either reveals an already attached fragment with the wanted tag or adds a new one, and the
 * Screen enum links each tag to its title. Both back and toolbar-up run through onBackPressed,
 * which sets the title before the stack is popped.
 */
package com.dortavo.rmmanagement.modules.collections

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityMyCollectionsMainBinding
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.isValid

class MyCollectionsMainActivity : AppCompatActivity() {

    private var screenToOpen: Screen = Screen.COLLECTIONS_LIST_FRAGMENT
    private lateinit var binding : ActivityMyCollectionsMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCollectionsMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extra is missing, or is not a Screen, the list screen stays the default.
        intent.extras?.also { bundle ->
            screenToOpen = (bundle.get("initialScreen") as? Screen) ?:
            Screen.COLLECTIONS_LIST_FRAGMENT
        }
        enableToolbar()
        when(screenToOpen) {
            Screen.COLLECTIONS_LIST_FRAGMENT -> {
                loadFragment(
                    MyCollectionsListFragment.newInstance(),
                    Screen.COLLECTIONS_LIST_FRAGMENT.tag
                )
            }
            Screen.COLLECTIONS_DETAIL_FRAGMENT -> {
                loadFragment(
                    CollectionsDetailFragment.newInstance(null),
                    Screen.COLLECTIONS_DETAIL_FRAGMENT.tag
                )
            }
            else -> {}
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // The title is taken from the top back-stack entry while that entry still exists, so this
        // call must come before super pops it.
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    private fun setCurrentFragmentBehaviour() {
        // If the back stack is empty or the top entry has no name, the title stays as it is.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val currentTag = supportFragmentManager.getBackStackEntryAt(
                supportFragmentManager.backStackEntryCount - 1
            ).name
            currentTag ?: return
            // A tag that matches no Screen gives null here, so the detail title is used instead.
            title = if (Screen.get(currentTag)?.title.isValid()) {
                Screen.get(currentTag)?.title
            } else {
                Screen.COLLECTIONS_DETAIL_FRAGMENT.title
            }
        }
    }

    private fun loadFragment(fragment: Fragment, tag: String) {
        // The passed fragment is used only when nothing with this tag is attached yet. After
        // recreation, the restored fragment is found and shown, and the new instance is dropped.
        val f = supportFragmentManager.findFragmentByTag(tag)
        if (f != null) {
            val ft = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.forEach { fragment ->
                if (fragment == f) ft.show(fragment) else ft.hide(fragment)
            }
            ft.commit()
        } else {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, fragment, tag)
                .commit()
        }
    }

    enum class Screen(val tag: String, val title: String) {
        COLLECTIONS_LIST_FRAGMENT("MyCollectionsListFragment", "Collections"),
        COLLECTIONS_DETAIL_FRAGMENT("CollectionsDetailFragment", "Collection detail"),
        ADD_REMARK_BOTTOM_SHEET_FRAGMENT("AddRemarkBottomSheetFragment", "Add remark");
        companion object {
            fun get(tag: String): Screen? {
                return Screen.values().find { it.tag == tag }
            }
        }
    }
}
