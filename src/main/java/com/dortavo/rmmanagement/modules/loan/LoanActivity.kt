/*
 * Shows the loan layout with the toolbar, and toolbar-up presses go to back handling.
 */
package com.dortavo.rmmanagement.modules.loan

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.rmmanagement.databinding.ActivityLoanBinding
import com.dortavo.rmmanagement.utilities.enableToolbar

class LoanActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoanBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeView()
    }

    /**
     * Returning true marks the up event as handled after the back press has run.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun initializeView(){
        enableToolbar()
    }
}
