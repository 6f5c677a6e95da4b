/*
 * Hosts the customer receipt screens in a navigation host and lets its NavController handle both
 * back and toolbar-up.
 */
package com.dortavo.rmmanagement.modules.customerreceipt

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityCustomerReceiptMainBinding
import com.dortavo.rmmanagement.utilities.enableToolbar

class CustomerReceiptMainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCustomerReceiptMainBinding
    private lateinit var navHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerReceiptMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
    }

    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        // Clearing after super has written drops all saved state, so a recreated activity receives
        // an empty bundle.
        oldInstanceState.clear()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default handling when the controller has nowhere to go up to.
        return navHostFragment.navController.navigateUp() || super.onSupportNavigateUp()
    }

    private fun initializeViews() {
        enableToolbar()
        // This runs after setContentView so the host fragment can be found. The cast throws if
        // that id holds anything other than a NavHostFragment.
        navHostFragment = this.supportFragmentManager.findFragmentById(
            R.id.customer_receipt_nav_host_fragment
        ) as NavHostFragment
        navHostFragment.navController.enableOnBackPressed(true)
    }
}
