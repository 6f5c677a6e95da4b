/*
 * Shows a ranked leaderboard in a RecyclerView. At construction the filters are set to the current
 * month and region "All". Once the view exists, getLeaderBoard fetches entries with those filters
 * and stores them in leaders, which the inner adapter reads directly. A failed fetch shows a
 * dialog whose Retry runs the fetch again. Tapping a row adds a profile fragment on top of this
 * one, with a back stack entry.
 */
package com.dortavo.rmmanagement.modules.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentLeaderBoardListBinding
import com.dortavo.rmmanagement.databinding.LeaderboardListItemBinding
import com.dortavo.rmmanagement.models.LeaderBoardFilter
import com.dortavo.rmmanagement.models.LeaderBoardItem
import com.dortavo.rmmanagement.models.ScoreWeightage
import com.dortavo.rmmanagement.modules.home.MeProfileFragment
import com.dortavo.rmmanagement.networking.UserRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.ImageUtils
import com.dortavo.rmmanagement.utilities.Month
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.roundToDecimals
import com.dortavo.rmmanagement.utilities.stringValueDroppingDecimalIfZero

class LeaderBoardListFragment : Fragment() {

    companion object {
        fun newInstance(): LeaderBoardListFragment = LeaderBoardListFragment()
    }

    private var _binding: FragmentLeaderBoardListBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroy clears
     * it.
     */
    private val binding get() = _binding!!
    private lateinit var leaderBoardListAdapter: LeaderBoardListAdapter
    private var scoreWeightage: ScoreWeightage? = null

    /**
     * The adapter indexes this field on every bind, so replacing the reference needs a
     * notifyDataSetChanged afterwards to show the new rows.
     */
    private var leaders = ArrayList<LeaderBoardItem>()
    /**
     * Public and read only when getLeaderBoard runs, so changes made after the fetch have no
     * effect until the next fetch.
     */
    var filters: LeaderBoardFilter = LeaderBoardFilter()

    init {
        filters.apply {
            // The two-digit month text is parsed to an Int, for example "03" becomes 3. If
            // Month.get finds no entry, time falls back to "All".
            val currentMonth = DateTimeUtils.getDateTime(DateTimeFormat.MM).toInt()
            time = Month.get(currentMonth)?.value ?: "All"
            region = "All"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeaderBoardListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
        getLeaderBoard()
    }

    override fun onResume() {
        super.onResume()
        activity?.title = LeaderboardMainActivity.Screen.LEADER_BOARD_LIST.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeViews() {
        binding.leaderRecyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        leaderBoardListAdapter = LeaderBoardListAdapter()
        binding.leaderRecyclerView.adapter = leaderBoardListAdapter
        leaderBoardListAdapter.notifyDataSetChanged()
    }

    private fun getLeaderBoard() {
        DefaultLoader.show(activity)
        // A null leaders list marks failure. failureMsg is then used for the dialog text, or
        // DEFAULT_ERROR_MESSAGE when it is null.
        UserRestUtils.getLeaderBoard(activity, -1, filters) { leaders, scoreWeightage, failureMsg ->
            DefaultLoader.hide()
            if (leaders != null) {
                this@LeaderBoardListFragment.scoreWeightage = scoreWeightage
                this@LeaderBoardListFragment.leaders = leaders
                leaderBoardListAdapter.notifyDataSetChanged()
            } else {
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(failureMsg ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        // Retry re-enters getLeaderBoard, which shows the loader again. Cancel
                        // leaves the list as it was.
                        if (it.isPositiveButtonClicked()) getLeaderBoard()
                    }.show()
            }
        }
    }

    private inner class LeaderBoardListAdapter :
        RecyclerView.Adapter<LeaderBoardListAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(val binding: LeaderboardListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding =
                LeaderboardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int = leaders.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = leaders[position]
            // Rank comes from list position, so position 0 shows "#1". It is written into the
            // stored item, so the profile fragment opened from this row gets the same rank.
            item.rank = position + 1
            val binding = holder.binding

            // Highlight the signed-in user's own row
            if (item.rmUser.id == PrefManager.userSourceId) {
                binding.parentCard.setCardBackgroundColor(context?.let {
                    ContextCompat.getColorStateList(it, R.color.colorAmber100)
                })
                context?.let { ContextCompat.getColor(it, R.color.colorWhite) }?.let { color ->
                    DrawableCompat.setTint(binding.tvUserRating.background, color)
                }
            } else {
                binding.parentCard.setCardBackgroundColor(context?.let {
                    ContextCompat.getColorStateList(it, R.color.colorWhite)
                })
                context?.let { ContextCompat.getColor(it, R.color.colorAmber100) }?.let { color ->
                    DrawableCompat.setTint(binding.tvUserRating.background, color)
                }
            }

            // "NA" marks a user without a picture. The else branch also resets an image left over
            // from a recycled row.
            if (item.rmUser.fullProfileImageUrl != "NA") ImageUtils.loadCircularThumbnail(
                requireActivity(),
                imageUrl = item.rmUser.fullProfileImageUrl,
                imageView = binding.ivUserImage,
                placeholder = R.drawable.ic_user_default_gray
            ) else binding.ivUserImage.setImageResource(R.drawable.ic_user_default_gray)
            binding.tvRank.text = "#${item.rank}"
            binding.tvUserName.text = item.rmUser.displayName
            binding.tvTotalPoint.text = "${item.points} pts"
            binding.tvUserRating.text = item.rating.roundToDecimals(1).stringValueDroppingDecimalIfZero()

            binding.parentCard.setOnClickListener {
                // add, not replace, keeps this list fragment under the profile. The four
                // animations are enter, exit, pop-enter and pop-exit in that order. The back stack
                // entry lets Back pop the profile.
                activity?.supportFragmentManager?.beginTransaction()
                    ?.setCustomAnimations(
                        R.anim.move_right_in_activity,
                        R.anim.move_left_out_activity,
                        R.anim.move_left_in_activity,
                        R.anim.move_right_out_activity
                    )?.add(
                        R.id.fragmentContainer,
                        MeProfileFragment.newInstance().apply {
                            // Hands over the tapped item and the scoreWeightage from the most
                            // recent successful fetch, which is null if none has succeeded.
                            rmProfile = item
                            scoreWeightage = this@LeaderBoardListFragment.scoreWeightage
                        },
                        LeaderboardMainActivity.Screen.LEADER_BOARD_DETAIL.tag
                    )?.addToBackStack(LeaderboardMainActivity.Screen.LEADER_BOARD_LIST.tag)?.commit()
                // Logged on every tap, after the transaction is committed.
                AnalyticsHelper.logEvent(AnalyticsEvent.LB_SEE_LEADER_DETAIL)
            }
        }
    }

}
