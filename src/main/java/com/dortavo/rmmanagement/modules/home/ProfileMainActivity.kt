/*
 * Opens the user's profile by hosting MeProfileFragment, titled from the my_profile string, with
 * home-as-up shown. The launcher decides the exit animation through the shouldAnimate extra.
 * HomeFragment's profile option omits that extra, so that path exits without the slide.
 */
package com.dortavo.rmmanagement.modules.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityProfileMainBinding
import com.dortavo.rmmanagement.modules.appInstance

class ProfileMainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProfileMainBinding
    private var shouldAnimate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = appInstance.getString(R.string.my_profile)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        intent.extras?.let { bundle ->
            shouldAnimate = bundle.getBoolean("shouldAnimate", false)
        }
        if (savedInstanceState == null) {
            // Guarded by savedInstanceState so a configuration change does not create a second
            // MeProfileFragment.
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, MeProfileFragment.newInstance()).commit()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (shouldAnimate) {
            overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routing up through onBackPressed gives both exits the same animation rule.
        onBackPressed()
        return true
    }
}
