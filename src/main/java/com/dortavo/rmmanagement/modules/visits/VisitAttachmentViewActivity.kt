/*
 * Shows one visit attachment in a full-screen image view by passing the "attachment" extra to
 * Glide, and closes when the toolbar Up button is pressed.
 */
package com.dortavo.rmmanagement.modules.visits

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.dortavo.rmmanagement.databinding.ActivityVisitAttachmentViewBinding
import com.dortavo.rmmanagement.utilities.enableToolbar

class VisitAttachmentViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVisitAttachmentViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVisitAttachmentViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // After finish, the call still goes to super so default menu handling runs.
        return super.onOptionsItemSelected(item)
    }

    private fun initializeViews() {
        enableToolbar()
        // The extra is read untyped and handed to Glide's generic load, which works out how to
        // fetch it from its runtime type. Missing extras pass null.
        Glide.with(applicationContext).load(intent.extras?.get("attachment")).into(binding.ivVisitAttachment)
    }
}
