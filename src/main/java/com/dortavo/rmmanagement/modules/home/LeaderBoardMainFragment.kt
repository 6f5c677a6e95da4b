/*
 * Shows a leaderboard screen. It loads ranked entries through UserRestUtils using the current
 * filters, puts the first three on podium cards and lists the rest in a RecyclerView. From here
 * the user can refresh, change filters in an activity that returns a result, see score weightage
 * info, or open an entry's detail. The fields filters, leaders, the three podium leaders and
 * scoreWeightage are shared state. getLeaderBoard empties that state, and its callback refills it
 * and then calls populateData. initializeViews must run before the first getLeaderBoard, because
 * getLeaderBoard uses the lateinit adapter.
 */
package com.dortavo.rmmanagement.modules.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentLeaderBoardMainBinding
import com.dortavo.rmmanagement.databinding.LeaderboardListItemBinding
import com.dortavo.rmmanagement.models.LeaderBoardFilter
import com.dortavo.rmmanagement.models.LeaderBoardItem
import com.dortavo.rmmanagement.models.ScoreWeightage
import com.dortavo.rmmanagement.modules.leaderboard.LeaderboardFilterActivity
import com.dortavo.rmmanagement.modules.leaderboard.LeaderboardMainActivity
import com.dortavo.rmmanagement.modules.leaderboard.ScoreWeightageInfoDialog
import com.dortavo.rmmanagement.networking.UserRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.AnimUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.roundToDecimals
import com.dortavo.rmmanagement.utilities.stringValueDroppingDecimalIfZero
import com.dortavo.rmmanagement.utilities.ImageUtils
import com.dortavo.rmmanagement.utilities.Month
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.Source

class LeaderBoardMainFragment : Fragment() {

    /* ---------------------------- Variables -------------------------------- */

    private var _binding: FragmentLeaderBoardMainBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroy, where _binding is
     * cleared. Delayed and network callbacks test _binding instead so they never reach this after
     * release.
     */
    private val binding get() = _binding!!

    // Leader Board Specific
    private lateinit var leaderBoardListAdapter: LeaderBoardListAdapter
    /**
     * Holds only the entries from the fourth onward. The adapter reads this list directly, so
     * every change must be followed by notifyDataSetChanged.
     */
    private val leaders = arrayListOf<LeaderBoardItem>()
    /**
     * The podium entries stay null until a load succeeds and are reset on each reload. Taps on a
     * podium card during loading, or with fewer than three results, then do nothing.
     */
    private var firstLeader: LeaderBoardItem? = null
    private var secondLeader: LeaderBoardItem? = null
    private var thirdLeader: LeaderBoardItem? = null
    /**
     * Weightage from the last successful response, passed to the info and detail screens. A failed
     * load leaves the previous value in place, and it is null before any success.
     */
    private var scoreWeightage: ScoreWeightage? = null

    // Filters Specific
    private var filters: LeaderBoardFilter = LeaderBoardFilter().apply {
        // The default filter is the current year and month with every region.
        val currentYear = DateTimeUtils.getDateTime(DateTimeFormat.yyyy)
        val currentMonth = DateTimeUtils.getDateTime(DateTimeFormat.MM).toInt()
        // If Month.get gives null for the month number, the time filter falls back to "All".
        time = Month.get(currentMonth)?.value ?: "All"
        region = "All"
        year = currentYear
    }
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. The
     * filter is applied only on RESULT_OK with a LeaderBoardFilter under "leaderBoardFilter". A
     * cancel or a missing extra leaves the current filter untouched.
     */
    private val openActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            (it.data?.extras?.getParcelable<Parcelable>("leaderBoardFilter") as? LeaderBoardFilter)?.let{ filter ->
                checkNewFilterAndPullData(filter)
            }
        }
    }

    /* ---------------------------- Parent Overrides -------------------------------- */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        _binding = FragmentLeaderBoardMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the title comes back after returning from the filter, info or
        // detail screens.
        activity?.title = "Leaderboard"
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, the _binding null checks in the delayed reload and the network callback skip
        // all view work.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        // The order matters: initializeViews creates the adapter that getLeaderBoard notifies.
        initializeViews()
        getLeaderBoard()
    }

    /* ---------------------------- Initialization Code -------------------------------- */

    private fun initializeViews() {
        // Back Button
        if (requireActivity() is LeaderboardContainerActivity) {
            // The back arrow appears only when the host is LeaderboardContainerActivity. Elsewhere
            // it is set to gone and takes no space.
            binding.ivBack.show()
            binding.ivBack.setOnClickListener {
                goBack()
            }
        } else {
            binding.ivBack.gone()
        }

        // Options
        binding.optionRefresh.setOnClickListener {
            // Reloads with the filters unchanged.
            getLeaderBoard()
            AnalyticsHelper.logEvent(AnalyticsEvent.LB_REFRESH)
        }

        binding.optionFilter.setOnClickListener {
            openFilters()
            AnalyticsHelper.logEvent(AnalyticsEvent.LB_OPEN_FILTER)
        }

        binding.optionInfo.setOnClickListener {
            openInfo()
            AnalyticsHelper.logEvent(AnalyticsEvent.LB_SEE_INFO)
        }

        binding.buttonShowCompleteList.setOnClickListener {
            val intent = Intent(activity, LeaderboardMainActivity::class.java)
            // Passes the current filters so the full list shows the same selection as this screen.
            intent.putExtra("leaderBoardFilter", filters)
            startActivity(intent)
            AnalyticsHelper.logEvent(AnalyticsEvent.LB_SHOW_ALL_LEADER)
        }

        // Winners
        binding.leaderViewFirst.setOnClickListener{
            // All three podium cards go through openLeaderDetail, which ignores a null leader.
            openLeaderDetail(firstLeader)
        }
        binding.leaderViewSecond.setOnClickListener{
            openLeaderDetail(secondLeader)
        }
        binding.leaderViewThird.setOnClickListener{
            openLeaderDetail(thirdLeader)
        }

        // List
        binding.leaderRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        leaderBoardListAdapter = LeaderBoardListAdapter()
        binding.leaderRecyclerView.adapter = leaderBoardListAdapter
        // The list is still empty here. Rows appear after getLeaderBoard fills leaders.
        leaderBoardListAdapter.notifyDataSetChanged()

        // Finalize
        setFilterButtonBehaviour()
    }

    /* ---------------------------- Custom Codes -------------------------------- */

    private fun openFilters() {
        val intent = Intent(activity, LeaderboardFilterActivity::class.java)
        intent.putExtra("leaderBoardFilter", filters)
        intent.putExtra("source", Source.LEADER_BOARD)
        // Launched through openActivityResult so the chosen filter comes back in its callback.
        openActivityResult.launch(intent)
    }

    private fun openInfo() {
        val intent = Intent(activity, ScoreWeightageInfoDialog::class.java)
        intent.putExtra("leaderBoardFilter", filters)
        // scoreWeightage may still be null if no load has succeeded yet.
        intent.putExtra("leaderBoardWeightage", scoreWeightage)
        startActivity(intent)
    }

    private fun checkNewFilterAndPullData(newFilter: LeaderBoardFilter) {
        // An identical filter causes no reload, no icon update and no analytics event.
        if (hasFiltersChanged(newFilter)) {
            filters = newFilter
            setFilterButtonBehaviour()
            // The Handler is bound to the calling thread's looper and delays the reload by 300 ms.
            // If the view was released in the meantime, the _binding check skips the reload.
            Handler().postDelayed({
                if (_binding != null) getLeaderBoard()
            }, 300)
            AnalyticsHelper.logEvent(AnalyticsEvent.LB_FILTER_APPLIED)
        }
    }

    private fun setFilterButtonBehaviour() {
        // Shows the filled icon when isFilterApplied is true and the empty one otherwise.
        binding.optionFilter.context.let { context ->
            binding.optionFilter.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (isFilterApplied()) R.drawable.ic_filter_filled else R.drawable.ic_filter_empty
                )
            )
        }
    }

    private fun isFilterApplied(): Boolean {
        // Both "All" and "NA" count as unset, and year is never checked. For example, time "All",
        // region "NA" and contestName "Quarterly" gives true. Changing only the year reloads data
        // but keeps the empty icon.
        return (filters.time != "All" && filters.time != "NA") || (filters.region != "All" && filters.region != "NA") || (filters.contestName != "All" && filters.contestName != "NA")
    }

    private fun hasFiltersChanged(newFilter: LeaderBoardFilter) : Boolean {
        // Unlike isFilterApplied, this also compares year, so a change of year alone still
        // triggers a reload.
        return filters.time != newFilter.time || filters.region != newFilter.region || filters.contestName != newFilter.contestName || filters.year != newFilter.year
    }

    private fun openLeaderDetail(leader: LeaderBoardItem?) {
        leader ?: return
        // Detail opens inside LeaderboardMainActivity, with initialScreen selecting the detail
        // view instead of the full list.
        val intent = Intent(activity, LeaderboardMainActivity::class.java)
        intent.putExtra("rmProfile", leader)
        intent.putExtra("initialScreen", LeaderboardMainActivity.Screen.LEADER_BOARD_DETAIL)
        intent.putExtra("leaderBoardWeightage", scoreWeightage)
        startActivity(intent)
        AnalyticsHelper.logEvent(AnalyticsEvent.LB_SEE_LEADER_DETAIL)
    }

    /* ---------------------------- API Calls -------------------------------- */

    private fun getLeaderBoard() {
        // Clears the screen before the request: it hides the podium and the complete-list button
        // and empties the shared state, so no stale entries show while loading.
        AnimUtils.hideView(binding.leaderViewFirst)
        AnimUtils.hideView(binding.leaderViewSecond)
        AnimUtils.hideView(binding.leaderViewThird)
        binding.buttonShowCompleteList.hide()

        firstLeader = null
        secondLeader = null
        thirdLeader = null
        leaders.clear()
        leaderBoardListAdapter.notifyDataSetChanged()

        DefaultLoader.show(activity)
        // Requests page 0 with the current filters. The callback gets a list, or null on failure,
        // plus the weightage and an error message.
        UserRestUtils.getLeaderBoard(activity, 0, filters) callback@{ success, scoreWeightage, message ->
            DefaultLoader.hide()
            if (_binding == null) return@callback
            if (success != null) {
                this.scoreWeightage = scoreWeightage
                // An empty result shows a dialog. Its listener opens the filters on any click
                // without checking which button was pressed.
                if (success.isEmpty()) {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("No leaders found with Filters you selected. Please try again with a different Filters.")
                        .addPositiveButton("Okay")
                        .addClickListener{
                            openFilters()
                        }
                        .show()
                } else {
                    leaders.clear()
                    // Ranks follow the order of the response. Indexes 0 to 2 become the podium
                    // with ranks 1 to 3, and any index i from 3 goes into leaders with rank i+1.
                    // With 5 entries, the podium holds three and leaders holds two with ranks 4
                    // and 5.
                    for (i in success.indices) {
                        when (i) {
                            0 -> {
                                firstLeader = success[i]
                                firstLeader!!.rank = 1
                            }
                            1 -> {
                                secondLeader = success[i]
                                secondLeader!!.rank = 2
                            }
                            2 -> {
                                thirdLeader = success[i]
                                thirdLeader!!.rank = 3
                            }
                            else -> {
                                success[i].rank = i + 1
                                leaders.add(success[i])
                            }
                        }
                    }
                    populateData()
                }
            } else {
                // A null list means failure. Retry calls getLeaderBoard again, and Cancel leaves
                // the emptied screen as it is.
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(message ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if(it.isPositiveButtonClicked()) {
                            getLeaderBoard()
                        }
                    }
                    .show()
            }
        }
    }

    private fun populateData() {
        // Cards appear third, second, then first, with start delays of 100, 200 and 300 so first
        // place shows last. A profileImageUrl of "NA" means no image, and the default placeholder
        // is used.
        thirdLeader?.run {
            if(this.rmUser.profileImageUrl != "NA") {
                ImageUtils.loadCircularThumbnailWithoutCache(
                    requireActivity(),
                    ImageUtils.getImagePathFor(this.rmUser.profileImageUrl),
                    binding.ivThirdUserImage,
                    180,
                    R.drawable.ic_user_default_gray
                )
            } else {
                binding.ivThirdUserImage.setImageResource(R.drawable.ic_user_default_gray)
            }
            binding.tvThirdUserName.text = this.rmUser.displayName
            binding.tvThirdUserPoints.text = "${this.points} pts"
            binding.tvThirdUserRating.text = this.rating.roundToDecimals(1).stringValueDroppingDecimalIfZero()
            AnimUtils.animateAndShowCards(binding.leaderViewThird, 500, 100)
        }
        secondLeader?.run {
            if(this.rmUser.profileImageUrl != "NA") {
                ImageUtils.loadCircularThumbnailWithoutCache(
                    requireActivity(),
                    ImageUtils.getImagePathFor(this.rmUser.profileImageUrl),
                    binding.ivSecondUserImage,
                    180,
                    R.drawable.ic_user_default_gray
                )
            } else {
                binding.ivSecondUserImage.setImageResource(R.drawable.ic_user_default_gray)
            }
            binding.tvSecondUserName.text = this.rmUser.displayName
            binding.tvSecondUserPoints.text = "${this.points} pts"
            binding.tvSecondUserRating.text = this.rating.roundToDecimals(1).stringValueDroppingDecimalIfZero()
            AnimUtils.animateAndShowCards(binding.leaderViewSecond, 500, 200)
        }
        firstLeader?.run {
            if(this.rmUser.profileImageUrl != "NA") {
                // First place loads a 200 thumbnail, against 180 for the other two podium cards.
                ImageUtils.loadCircularThumbnailWithoutCache(
                    requireActivity(),
                    ImageUtils.getImagePathFor(this.rmUser.profileImageUrl),
                    binding.ivFirstUserImage,
                    200,
                    R.drawable.ic_user_default_gray
                )
            } else {
                binding.ivFirstUserImage.setImageResource(R.drawable.ic_user_default_gray)
            }
            binding.tvFirstUserName.text = this.rmUser.displayName
            binding.tvFirstUserPoints.text = "${this.points} pts"
            binding.tvFirstUserRating.text = this.rating.roundToDecimals(1).stringValueDroppingDecimalIfZero()
            AnimUtils.animateAndShowCards(binding.leaderViewFirst, 500, 300)
        }
        leaderBoardListAdapter.notifyDataSetChanged()
        // leaders excludes the podium, so 7 list entries means at least 10 results before the
        // complete-list button appears.
        if(leaders.size >= 7) {
            binding.buttonShowCompleteList.show()
        } else {
            binding.buttonShowCompleteList.hide()
        }
        // The weightage info option is hidden when the time filter is "All".
        if(filters.time == "All") {
            binding.optionInfo.hide()
        } else {
            binding.optionInfo.show()
        }
    }

    /* ---------------------------- Adapters -------------------------------- */

    private inner class LeaderBoardListAdapter : RecyclerView.Adapter<LeaderBoardListAdapter.ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = LeaderboardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return leaders.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val leaderBoard = leaders[position]
            // The rank is set again from position. Position p holds response index p+3, so p+4
            // matches the i+1 rank set in getLeaderBoard, and row 0 shows #4.
            leaderBoard.rank = position + 4
            holder.binding.run {
                // Highlight the signed-in user's own entry
                if(leaderBoard.rmUser.id == PrefManager.userSourceId) {
                    // The signed-in user's row gets an amber card with a white rating badge, and
                    // other rows get the reverse. Both branches set both colours so a recycled
                    // holder never keeps the previous row's look. context is the fragment's and is
                    // null once it is detached, so the tint is then skipped.
                    parentCard.setCardBackgroundColor(context?.let { ContextCompat.getColorStateList(it, R.color.colorAmber100) })
                    context?.let{
                        DrawableCompat.setTint(tvUserRating.background, ContextCompat.getColor(it, R.color.colorWhite))
                    }
                } else {
                    parentCard.setCardBackgroundColor(context?.let { ContextCompat.getColorStateList(it, R.color.colorWhite) })
                    context?.let{
                        DrawableCompat.setTint(tvUserRating.background, ContextCompat.getColor(it, R.color.colorAmber100))
                    }
                }
                if(leaderBoard.rmUser.profileImageUrl != "NA") {
                    // List thumbnails use loadCircularThumbnailWithoutCache's default size and
                    // pass only the placeholder.
                    ImageUtils.loadCircularThumbnailWithoutCache(
                        requireActivity(),
                        ImageUtils.getImagePathFor(leaderBoard.rmUser.profileImageUrl),
                        ivUserImage,
                        placeholder = R.drawable.ic_user_default_gray
                    )
                } else {
                    ivUserImage.setImageResource(R.drawable.ic_user_default_gray)
                }
                tvRank.text = "#${leaderBoard.rank}"
                tvUserName.text = leaderBoard.rmUser.displayName
                tvTotalPoint.text = "${leaderBoard.points} pts"
                tvUserRating.text = leaderBoard.rating.roundToDecimals(1).stringValueDroppingDecimalIfZero()
                // The listener is replaced on each bind so a recycled card opens the entry it now
                // shows.
                parentCard.setOnClickListener{
                    openLeaderDetail(leaderBoard)
                }
            }
        }

        /**
         * The holder keeps the generated binding so onBindViewHolder can reach the row's views
         * directly.
         */
        inner class ItemViewHolder(val binding: LeaderboardListItemBinding) : RecyclerView.ViewHolder(binding.root)

    }

    /* ---------------------------- Fragment Transactions -------------------------------- */

    companion object {
        /**
         * Takes no arguments. The fragment builds its own default filters and loads data once its
         * view is created.
         */
        fun newInstance(): LeaderBoardMainFragment {
            return LeaderBoardMainFragment()
        }
    }

}
