/*
 * Hosts the leaderboard flow in one fragment container, opening either the leader list or one
 * leader's profile detail, depending on the screen named in the launching intent. onCreate reads
 * the initial screen, profile, filter and weightage from the extras before initializeViews runs,
 * because the chosen fragment is given those values when it is created. The Screen enum ties each
 * fragment tag to a toolbar title, and back navigation uses it to retitle the toolbar from the
 * back stack before popping.
 */
package com.dortavo.rmmanagement.modules.leaderboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityLeaderboardMainBinding
import com.dortavo.rmmanagement.models.LeaderBoardFilter
import com.dortavo.rmmanagement.models.LeaderBoardItem
import com.dortavo.rmmanagement.models.ScoreWeightage
import com.dortavo.rmmanagement.modules.home.MeProfileFragment
import com.dortavo.rmmanagement.utilities.enableToolbar

class LeaderboardMainActivity : AppCompatActivity() {

    /**
     * Each entry pairs the tag a fragment is added under with a position index and the toolbar
     * title shown for it.
     */
    enum class Screen(val tag: String, val position: Int, val title: String){
        LEADER_BOARD_LIST("LeaderBoardListFragment", 0, "Leaders"),
        LEADER_BOARD_DETAIL("LeaderBoardDetailFragment", 1, "Leader detail")
        ;

        companion object{
            /**
             * Linear scan that returns the first entry whose position matches, or null when none
             * does; get(1) yields LEADER_BOARD_DETAIL and get(5) yields null.
             */
            fun get(position: Int): Screen?{
                values().forEach {
                    if(it.position == position)
                        return it
                }
                return null
            }

            fun get(tag: String): Screen?{
                values().forEach {
                    if(it.tag == tag)
                        return it
                }
                return null
            }
        }
    }

    private lateinit var binding: ActivityLeaderboardMainBinding
    private var rmProfile: LeaderBoardItem? = null
    private var scoreWeightage: ScoreWeightage? = null

    private var screenToOpen: Screen = Screen.LEADER_BOARD_LIST
    /**
     * Defaults to all time and all regions, and is kept when the intent carries no filter.
     */
    private var filters: LeaderBoardFilter = LeaderBoardFilter().apply {
        time = "All"
        region = "All"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeaderboardMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.let {
            // Falls back to the list screen when the extra is absent or is not a Screen value.
            screenToOpen = (it.get("initialScreen") as? Screen) ?: Screen.LEADER_BOARD_LIST
            rmProfile = it.getParcelable("rmProfile")
            filters = it.getParcelable("leaderBoardFilter") ?: filters
            scoreWeightage = it.getParcelable("leaderBoardWeightage")
        }
        initializeViews()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes the toolbar up arrow through the same back handling, so the title is updated
        // there too.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    private fun setCurrentFragmentBehaviour(){
        if(supportFragmentManager.backStackEntryCount == 0)
            return
        // Reads the name of the newest back stack entry; an unnamed entry leaves the title
        // unchanged, and a name that matches no Screen sets the title to null.
        val tag = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount-1).name ?: return
        val screen = Screen.get(tag)
        title = screen?.title
    }

    private fun initializeViews(){
        enableToolbar()
        when(screenToOpen){
            Screen.LEADER_BOARD_LIST -> {
                val fragment = LeaderBoardListFragment.newInstance()
                fragment.filters = filters
                loadFragment(fragment, Screen.LEADER_BOARD_LIST.tag)
            }
            Screen.LEADER_BOARD_DETAIL -> {
                val fragment = MeProfileFragment.newInstance()
                fragment.rmProfile = rmProfile
                fragment.scoreWeightage = scoreWeightage
                loadFragment(fragment, Screen.LEADER_BOARD_DETAIL.tag)
            }
        }
    }

    private fun loadFragment(fragment: Fragment, tag: String) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment, tag)
            .commit()
    }
}
