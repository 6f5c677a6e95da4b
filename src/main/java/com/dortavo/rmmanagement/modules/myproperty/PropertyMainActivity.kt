/*
 * Hosts the property screens: it inflates the view binding, makes its root the content view and
 * turns on the toolbar. A tap on the toolbar's up arrow goes through the same handling as the back
 * button.
 */
package com.dortavo.rmmanagement.modules.myproperty

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.rmmanagement.databinding.ActivityPropertyMainBinding
import com.dortavo.rmmanagement.utilities.enableToolbar

class PropertyMainActivity : AppCompatActivity() {

    private lateinit var binding : ActivityPropertyMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPropertyMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeView()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning true marks the up event as handled.
        onBackPressed()
        return true
    }

    private fun initializeView(){
        enableToolbar()
    }

}
