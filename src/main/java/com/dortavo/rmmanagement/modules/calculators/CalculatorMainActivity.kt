/*
 * Hosts the calculator navigation graph and picks its start screen from the launching intent.
 * onCreate inflates the layout, reads the initialScreen extra into screenToOpen, enables the
 * toolbar and then calls initializeView. That call must follow setContentView, or the
 * NavHostFragment cannot be found. initializeView maps the stored string to a CalculatorScreen and
 * sets the matching start destination before the graph is assigned to the controller.
 */
package com.dortavo.rmmanagement.modules.calculators

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityPrepayCalculatorMainBinding
import com.dortavo.rmmanagement.utilities.enableToolbar

class CalculatorMainActivity : AppCompatActivity() {

    private var _binding: ActivityPrepayCalculatorMainBinding? = null
    private val binding
        get() = _binding!!

    private lateinit var navHostFragment: NavHostFragment
    // Initial screen, taken from the launching intent's extras
    private var screenToOpen = CalculatorScreen.DEFAULT.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPrepayCalculatorMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The branch runs only when the intent carries extras; otherwise screenToOpen keeps
        // "DEFAULT".
        when (intent?.extras) {
            is Bundle -> {
                val bundle = intent.extras
                bundle?.let {
                    // String interpolation turns any value into text, so a missing key yields
                    // "null", which CalculatorScreen.get maps to DEFAULT, the selection list.
                    screenToOpen = "${it["initialScreen"]}"
                }
            }
        }
        enableToolbar()
        initializeView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar's up arrow act exactly like the back button.
        onBackPressed()
        return true
    }

    private fun initializeView() {
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Inflate the calculator navigation graph
        val navGraph = navHostFragment.navController.navInflater.inflate(R.navigation.prepay_calculator_main_navigation)

        // Resolve the requested screen
        val startDestination = CalculatorScreen.get(screenToOpen)

        // Set the graph's starting destination
        when (startDestination) {
            // The when covers every enum entry, so a new CalculatorScreen constant needs its own
            // case here.
            CalculatorScreen.EMI -> navGraph.setStartDestination(R.id.emiCalculatorFragment)
            CalculatorScreen.PREPAY -> navGraph.setStartDestination(R.id.calculatorFragment)
            CalculatorScreen.ELIGIBILITY -> navGraph.setStartDestination(R.id.eligibilityCalculatorFragment)
            CalculatorScreen.DEFAULT -> navGraph.setStartDestination(R.id.calculatorSelectionFragment)
        }

        // Apply the modified graph to the controller
        navHostFragment.navController.graph = navGraph
    }

}
