/*
 * Inflates its view-binding layout, turns on the toolbar and loads the "routeAttachment" extra
 * into the image view with Glide; the toolbar's home button closes the activity.
 */
package com.dortavo.rmmanagement.modules.visits

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.dortavo.rmmanagement.databinding.ActivityVisitRouteAttachmentViewBinding
import com.dortavo.rmmanagement.utilities.enableToolbar

/**
 * Shows the route image passed in the "routeAttachment" intent extra full screen.
 */
class VisitRouteAttachmentViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVisitRouteAttachmentViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVisitRouteAttachmentViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // The home case still falls through to super, which receives the item after finish().
        return super.onOptionsItemSelected(item)
    }

    private fun initializeViews() {
        enableToolbar()
        // The extra goes to Glide as whatever object it holds; loading with the application
        // context ties the request to the app's lifecycle rather than this activity's.
        Glide.with(applicationContext).load(intent.extras?.get("routeAttachment")).into(binding.ivVisitRouteAttachment)
    }
}
