/*
 * Hosts the connector screens in a single fragment container and picks the first fragment from an
 * optional "initialScreen" extra. That extra is cast to Screen, and CONNECTOR_LIST is used when it
 * is missing or of another type. onCreate reads the extra before initializeViews, so the choice is
 * known when the first fragment is added. The Screen enum ties each fragment tag to a toolbar
 * title. On back or up navigation, the tag of the topmost back-stack entry is looked up there to
 * set the activity title before the stack is popped.
 */
package com.dortavo.rmmanagement.modules.myconnectors

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityMyConnectorMainBinding
import com.dortavo.rmmanagement.utilities.enableToolbar

class MyConnectorMainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMyConnectorMainBinding
    private var screenToOpen: Screen = Screen.CONNECTOR_LIST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyConnectorMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.let {
            screenToOpen = it.get("initialScreen") as? Screen ?: Screen.CONNECTOR_LIST
        }
        initializeViews()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    private fun setCurrentFragmentBehaviour() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            val tag = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)?.name
                ?: return
            val screen: Screen? = MyConnectorMainActivity.Screen.get(tag)
            title = screen?.title
        }
    }

    private fun initializeViews() {
        enableToolbar()

        // The container check stops a second fragment from being added when the activity is
        // recreated and the fragment manager has already restored one. CONNECTOR_DETAIL and
        // CONNECTOR_EDIT open nothing here, which leaves the container empty.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) when (screenToOpen) {
            Screen.CONNECTOR_LIST -> {
                loadFragment(MyConnectorListFragment.newInstance(), Screen.CONNECTOR_LIST.tag)
            }
            Screen.CREATE_CONNECTOR -> {
                loadFragment(CreateConnectorFragment.newInstance(), Screen.CREATE_CONNECTOR.tag)
            }
            else -> {}
        }
    }

    private fun loadFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, fragment, tag)
            .commit()
    }

    enum class Screen(val tag: String, val title: String) {
        CONNECTOR_LIST("MyConnectorListFragment", "Connectors"),
        CONNECTOR_DETAIL("MyConnectorDetailFragment", "Connector detail"),
        CREATE_CONNECTOR("CreateConnectorFragment", "Create A Connector"),
        CONNECTOR_EDIT("MyConnectorEditFragment", "Edit Connector");

        companion object {
            fun get(tag: String): Screen? {
                return values().firstOrNull { it.tag == tag }
            }
        }
    }
}
