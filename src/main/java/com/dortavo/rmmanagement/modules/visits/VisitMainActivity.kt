/*
 * Hosts the visit screens in a navigation graph, but only once visit metadata has loaded. onCreate
 * reads the notification flag and starts the metadata request. On a successful, non-null response,
 * the reason and result lists in VisitHelper.visitData are refilled, and then initializeViews sets
 * up the toolbar and graph. Until that happens, the intent-derived fields stay null and
 * navHostFragment is unassigned. Intent extras choose the start destination and are also passed to
 * it as arguments.
 */
package com.dortavo.rmmanagement.modules.visits

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityVisitMainBinding
import com.dortavo.rmmanagement.models.VisitReasonMetaData
import com.dortavo.rmmanagement.models.VisitResultMetaData
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.isValidData
import org.json.JSONArray

class VisitMainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVisitMainBinding
    /**
     * False when the launching intent has no extras or no such key.
     */
    private var isNotificationClicked = false


    /**
     * Filled from intent extras in initializeViews, so these are null until the metadata request
     * succeeds.
     */
    var mobileNumber: String? = null
    var objectId: String? = null
    var objectName: String? = null
    var objectType: String? = null
    var laiNumber: String? = null
    var laiBranch: String? = null
    var screen: String? = null

    private lateinit var navHostFragment: NavHostFragment



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVisitMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let {
            isNotificationClicked = it.getBoolean("isNotificationClicked", false)
        }

        getVisitMetaData()

    }

    /**
     * Assumes initializeViews has run, because the lateinit navHostFragment is assigned only
     * there.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController  = navHostFragment.navController
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Clearing after super discards everything super stored, including fragment state, so a
     * recreated activity rebuilds from the intent with a fresh metadata request.
     */
    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        oldInstanceState.clear()
    }

    private fun initializeViews() {

        objectId = intent.getStringExtra("objectId")
        objectName = intent.getStringExtra("objectName")
        objectType = intent.getStringExtra("objectType")
        mobileNumber = intent.getStringExtra("mobileNumber")
        laiNumber = intent.getStringExtra("loanAccountNumber")
        laiBranch = intent.getStringExtra("laiBranch")

        screen = intent.getStringExtra("initialScreen")

        enableToolbar()

        // The layout must contain a NavHostFragment with this id, or the cast throws.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.visit_nav_host_fragment) as NavHostFragment

        val navGraph = navHostFragment.navController.navInflater.inflate(R.navigation.visit_main_navigation)

        // Start on the list when opened from home, on customer selection when the customer is known,
        // otherwise on the dashboard
        if(screen == "HomeFragment"){
            navGraph.setStartDestination(R.id.listViewDataFragment)
        }else if(objectType.isValidData()&&objectId.isValidData()&&objectName.isValidData()&&mobileNumber.isValidData()){
            navGraph.setStartDestination(R.id.newVisitCustomerSelectionFragment)
        }else{
            navGraph.setStartDestination(R.id.visitDashboardFragment)
        }


        // The intent extras become the start destination's arguments.
        navHostFragment.navController.setGraph(navGraph, intent.extras)
        navHostFragment.navController.enableOnBackPressed(true)

    }
    private fun getVisitMetaData(){
        NetworkingUtils.commonApiHelper(this,
            ApiService.Factory.createV2().getVisitMetaData()) { success, response ->
            DefaultLoader.hide()
            if (success) {
                response?.let {
                    // Clearing before refilling stops repeated loads from duplicating entries. A
                    // failed or null response leaves the previous lists untouched.
                    VisitHelper.visitData.visitResultMetaData.clear()
                    VisitHelper.visitData.visitReasonMetaData.clear()

                    // org.json throws JSONException if either key is missing or is not an array.
                    val reasonArray: JSONArray = response.getJSONArray("reason")
                    val resultArray: JSONArray = response.getJSONArray("result")

                    if(reasonArray.length()>0) {
                        for (i in 0 until reasonArray.length()) {
                            // Each element is turned back into a string and parsed by Gson into
                            // the model class.
                            val metaData = Gson().fromJson(reasonArray.getJSONObject(i).toString(), VisitReasonMetaData::class.java)
                            VisitHelper.visitData.visitReasonMetaData.add(metaData)
                        }
                    }
                    if(resultArray.length()>0) {
                        for (i in 0 until resultArray.length()) {
                            val metaData = Gson().fromJson(resultArray.getJSONObject(i).toString(), VisitResultMetaData::class.java)
                            VisitHelper.visitData.visitResultMetaData.add(metaData)
                        }
                    }
                    // Runs only after both lists are filled, so screens started here can read the
                    // metadata.
                    initializeViews()
                }
            }
        }
    }

    /**
     * Maps fragment tag strings to constants.
     */
    enum class Screen(val tag: String) {
        NEW_VISIT_DESTINATION_SELECTION_FRAGMENT("NewVisitDestinationSelectionFragment"),
        FILTER_OPTION_FRAGMENT("FilterOptionFragment"),
        VISIT_DASHBOARD_FRAGMENT("VisitDashboardFragment"),
        VISIT_MAIN_FRAGMENT("VisitMainFragment"),
        VISIT_PENDING_FRAGMENT("VisitPendingFragment");

        companion object {
            /**
             * Scans constants in declaration order and returns the first exact, case-sensitive tag
             * match. For example, "VisitMainFragment" gives VISIT_MAIN_FRAGMENT, while
             * "visitmainfragment" gives null.
             */
            fun get(tag: String): Screen? {
                enumValues<Screen>().forEach {
                    if (it.tag == tag) {
                        return it
                    }
                }
                return null
            }
        }
    }
}
