/*
 * Shows the login layout and waits for the Salesforce SDK to resume it with a REST client. Once a
 * signed-in account exists, it opens MainActivity and closes itself.
 */
package com.dortavo.rmmanagement.modules

import android.content.Intent
import android.os.Bundle

import com.dortavo.rmmanagement.databinding.ActivitySalesforceLoginBinding
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.ui.SalesforceActivity

class SalesforceLoginActivity : SalesforceActivity() {

    private lateinit var binding: ActivitySalesforceLoginBinding

	private var client:RestClient?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySalesforceLoginBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
    }

    /**
     * A null client or no current account leaves the user on this screen.
     */
    override fun onResume(client:RestClient?) {
        // Keeping reference to rest client
		this.client = client

        // Go to the main screen once a Salesforce account is signed in
        if(client!=null){
            val authenticatedUser = SalesforceSDKManager.getInstance()?.userAccountManager?.currentAccount
            if(authenticatedUser!=null){
				startActivity(Intent(this, MainActivity::class.java))
				// Finishing removes this screen from the back stack, so Back from MainActivity
				// does not return here.
				finish()
			}
		}
    }
}
