/*
 * Shows one image taken from the launching intent's extras, loading it into the showcase view with
 * a placeholder drawable, and closes itself when the close option is tapped. The URL and
 * placeholder are read in onCreate before showImage runs, so the load always uses the values from
 * the extras or the defaults.
 */
package com.dortavo.rmmanagement.modules.leaderboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityImagesShowCaseBinding
import com.dortavo.rmmanagement.utilities.ImageUtils

class ImagesShowCaseActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImagesShowCaseBinding
    /**
     * "NA" is the fallback when no URL extra is passed.
     */
    private var imageUrl = "NA"
    private var placeholder: Int = R.drawable.ic_default_user_big_white

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagesShowCaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let {
            imageUrl = it.getString("imageUrl") ?: "NA"
            // When extras exist but lack this key, getInt falls back to the default
            // drawable.
            placeholder = it.getInt("imagePlaceholder", placeholder)
        }

        binding.apply {
            optionClose.setOnClickListener { finish() }
        }

        showImage()
    }

    private fun showImage() {
        // Passes the URL, target view and placeholder as they stand after onCreate has read the
        // extras.
        ImageUtils.loadImageWithoutCache(this, imageUrl, binding.ivShowCase, placeholder)
    }
}
