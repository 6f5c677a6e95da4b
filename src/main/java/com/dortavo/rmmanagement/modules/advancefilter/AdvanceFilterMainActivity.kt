/*
 * Hosts the advanced-filter navigation graph: it inflates the layout, enables the toolbar and
 * finds the NavHostFragment whose controller handles Up and Back.
 */
package com.dortavo.rmmanagement.modules.advancefilter

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityAdvanceFilterMainBinding
import com.dortavo.rmmanagement.utilities.enableToolbar

class AdvanceFilterMainActivity : AppCompatActivity() {

	private lateinit var binding: ActivityAdvanceFilterMainBinding

	private lateinit var navHostFragment: NavHostFragment

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivityAdvanceFilterMainBinding.inflate(layoutInflater)
		setContentView(binding.root)

		initializeViews()
	}

	/**
	 * The graph is popped first. At its start destination navigateUp returns false, and the
	 * activity's default Up handling runs.
	 */
	override fun onSupportNavigateUp() = navHostFragment.navController.navigateUp() || super.onSupportNavigateUp()

	private fun initializeViews() {
		enableToolbar()

		// Requires the inflated layout, and the cast throws if that id holds no NavHostFragment.
		navHostFragment =
				supportFragmentManager.findFragmentById(R.id.advance_filter_nav_host_fragment) as NavHostFragment

		navHostFragment.navController.enableOnBackPressed(true)
	}
}
