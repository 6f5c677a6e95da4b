/*
 * Hosts the navigation graph for the call screens and wires the toolbar's up action and the system
 * back button to that graph. `updateOnSalesForce` writes a calling status, sub-status and remark
 * to a COLLECTION record through SalesforceRestUtils. On success it shows a toast; on failure it
 * shows a dialog whose Retry button repeats the same update.
 */
package com.dortavo.rmmanagement.modules.call

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityCallMainBinding
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked

class CallMainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCallMainBinding
    private lateinit var navHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCallMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeViews()
    }

    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        oldInstanceState.clear()
    }

    /**
     * `navigateUp` returns false at the graph's start destination, and then the default up
     * behaviour takes over.
     */
    override fun onSupportNavigateUp(): Boolean =
        (navHostFragment.navController.navigateUp() || super.onSupportNavigateUp())

    private fun initializeViews() {
        enableToolbar()
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.call_nav_host_fragment) as NavHostFragment
        // Lets the back button pop destinations in the call graph before the activity itself
        // finishes.
        navHostFragment.navController.enableOnBackPressed(true)
    }

    /**
     * The callback hides DefaultLoader on both outcomes, so a caller is expected to show it before
     * calling. The retry path shows it again, then calls this method recursively with the same
     * arguments, so it can repeat for as long as the user keeps pressing Retry.
     */
    fun updateOnSalesForce(objectId: String, remark: String, status : String, subStatus : String, activity: Activity) {
        // The keys are API field names on the record, and each maps to the matching argument.
        val collectionColumnWithValue: MutableMap<String, String> = HashMap()
        collectionColumnWithValue["Calling_Status__c"] = status
        collectionColumnWithValue["Calling_Sub_Status__c"] = subStatus
        collectionColumnWithValue["Additional_Comments__c"] = remark

        SalesforceRestUtils.updateObject(
            activity = activity,
            objectType = SalesforceObjectType.COLLECTION,
            objectId = objectId,
            params = collectionColumnWithValue as HashMap<String, Any>
        ) { isSuccess, errorMsg ->
            DefaultLoader.hide()
            if (isSuccess) {
                Toast.makeText(activity, "Remark added successfully", Toast.LENGTH_SHORT).show()
            } else {
                // Only the positive button is handled; Cancel just closes the dialog, and the
                // loader has already been hidden.
                DialogHelper(context = activity)
                    .addTitle("Failure")
                    .addMessage(errorMsg ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which ->
                        if (which.isPositiveButtonClicked()) {
                            DefaultLoader.show(activity)
                            updateOnSalesForce(objectId,remark,status,subStatus, activity = activity)
                        }
                    }
                    .show()
            }
        }
    }

}
