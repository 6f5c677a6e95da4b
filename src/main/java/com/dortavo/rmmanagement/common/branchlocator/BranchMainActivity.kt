/*
 * Sets up the branch locator's host screen. It inflates the layout, enables the toolbar and wires
 * the navigation host, so that both system back and the toolbar's up arrow walk the navigation
 * back stack.
 */
package com.dortavo.rmmanagement.common.branchlocator

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityBranchMainBinding
import com.dortavo.rmmanagement.utilities.enableToolbar

/**
 * Hosts the branch locator: the branch list, then a branch's details.
 */
class BranchMainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBranchMainBinding
    private lateinit var navHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBranchMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableToolbar()
        // The cast throws if the container is missing or is not a NavHostFragment.
        navHostFragment = supportFragmentManager.findFragmentById(
            R.id.branch_nav_host_fragment
        ) as NavHostFragment
        navHostFragment.navController.enableOnBackPressed(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Pops the navigation stack first. At the start destination navigateUp returns false, and
        // the default up handling runs instead.
        return navHostFragment.navController.navigateUp() || super.onSupportNavigateUp()
    }
}
