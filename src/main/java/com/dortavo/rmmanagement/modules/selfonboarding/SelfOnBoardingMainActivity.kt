/*
 * Runs a multi-step onboarding flow as a set of fragments in one container, each step identified
 * by a Screen entry whose position also indexes the progressStages list. Navigation arrives from
 * back presses, taps on the horizontal stage strip, and fragment callbacks through
 * SelfOnBoardingFragmentInteractionListener. Each path must keep selectedStagePosition, the
 * isSelected flags and the strip's scroll position in step, mostly through openScreen followed by
 * handleNavigationBehaviour. Fragments are looked up by tag and, once present, only shown or
 * hidden, so a revisited step keeps its existing fragment. Shared onboarding data lives in
 * SelfOnBoardingHelper and is cleared when the activity is finally destroyed.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivitySelfOnBoardingMainBinding
import com.dortavo.rmmanagement.databinding.SelfOnBoardingStageProgressListItemBinding
import com.dortavo.rmmanagement.modules.documentcollection.documentupload.DocumentUploadActivity
import com.dortavo.rmmanagement.modules.more.MoreOptionPopup
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.Source
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.show

/**
 * Self onboarding activity that handles the flow of onboarding. It has to handle navigation
 * from the progress stage list as well as from the fragments' own buttons and flows. A
 * horizontal RecyclerView shows the stages and is used to navigate through the fragments.
 */
class SelfOnBoardingMainActivity : AppCompatActivity(), SelfOnBoardingFragmentInteractionListener {

    /**
     * Positions must run 0 to 9 without gaps and match the progressStages indices, because back
     * navigation steps by one and every lookup goes through Screen.get(position). The tag is also
     * the fragment tag, which fragmentDidLoad maps back to a Screen. The title feeds the analytics
     * event name.
     */
    enum class Screen(val tag: String, val title: String, val position: Int) {
        PERSONAL_DETAIL_ONE("personalDetailOneFragment", "General details", 0),
        MOBILE_VERIFICATION("mobileVerificationFragment", "Mobile verification", 1),
        INITIAL_DOCUMENTS_INPUT("SOInitialDocumentFragment", "Initial documents", 2),
        PERSONAL_DETAIL_TWO("personalDetailTwoFragment", "Personal details", 3),
        INCOME_DETAIL("incomeDetailFragment", "Income details", 4),
        PROPERTY_DETAIL_ONE("propertyDetailOneFragment", "Property details", 5),
        LOAN_DETAIL_ONE("loanDetailOneFragment", "Loan details", 6),
        CO_APPLICANT_LIST("SOCoApplicantFragment", "Co-Applicants", 7),
        ADDITIONAL_DOCUMENTS("SOAdditionalDocumentFragment", "Additional documents", 8),
        FINAL_DESTINATION("SOFinalDestinationFragment", "Final destination", 9);

        companion object {

            /**
             * Linear search over the entries; it returns null for an unknown tag, such as the "NA"
             * fragmentDidLoad passes when a fragment has no tag.
             */
            fun get(tag: String): Screen? {
                return values().find { it.tag == tag }
            }

            /**
             * Returns null outside 0..9, for example -1 when fragmentDidLoad asks for the screen
             * before PERSONAL_DETAIL_ONE, so no completion event is logged there.
             */
            fun get(position: Int): Screen? {
                return values().find { it.position == position }
            }
        }
    }

    private lateinit var binding: ActivitySelfOnBoardingMainBinding
    private lateinit var progressStageListAdapter: ProgressStageListAdapter
    /**
     * Index of both the highlighted stage and the current screen; handleNavigationBehaviour and
     * the strip's click handler update it together with the isSelected flags.
     */
    private var selectedStagePosition: Int = 0
    /**
     * Indexed directly by Screen.position everywhere, so it needs an entry for each position in
     * use.
     */
    private var progressStages = SelfOnBoardingHelper.getProgressStageDummyData()
    /**
     * Only affects the exit transition when back is pressed on the first screen.
     */
    private var shouldAnimate: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelfOnBoardingMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        var initialScreen = Screen.PERSONAL_DETAIL_ONE
        intent?.extras?.let {
            // A missing extra, or one that is not a Screen, falls back to the first screen.
            initialScreen = it["initialScreen"] as? Screen ?: Screen.PERSONAL_DETAIL_ONE
            shouldAnimate = it.getBoolean("shouldAnimate", false)
        }

        // Must be set before initializeViews, because the strip setup marks
        // progressStages[selectedStagePosition] as selected and available. Starting at
        // INCOME_DETAIL (4) therefore highlights and unlocks stage 4.
        selectedStagePosition = initialScreen.position
        // The strip and its adapter must exist before openScreen, since fragment callbacks reach
        // handleNavigationBehaviour, which uses the lateinit adapter.
        initializeViews()
        openScreen(initialScreen)
    }

    override fun onDestroy() {
        // Clears the onboarding data shared through SelfOnBoardingHelper. Nothing from the flow
        // survives once this activity is destroyed, except across a configuration change.
        if (!isChangingConfigurations)
            SelfOnBoardingHelper.selfOnBoardingData = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back moves one stage down instead of popping a back stack: at position 3 it opens stage
        // 2 and moves the highlight. Only at position 0 does the activity itself go back.
        if (selectedStagePosition > 0) {
            selectedStagePosition -= 1
            Screen.get(selectedStagePosition)?.let {
                openScreen(it)
                handleNavigationBehaviour(it)
            }
        } else {
            super.onBackPressed()
            // Applied right after the activity finishes so the exit slides the opposite way to the
            // entry animation.
            if (shouldAnimate)
                overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity)
        }
    }

    /**
     * Load the fragment into the container with proper action bundle.
     */
    private fun openScreen(screenToOpen: Screen) {
        // Each branch builds a new fragment instance even when one with the same tag already
        // exists. In that case loadFragment shows the existing one and ignores the new instance.
        when (screenToOpen) {
            Screen.PERSONAL_DETAIL_ONE -> {
                loadFragment(
                    PersonalDetailOneFragment.newInstance(this),
                    Screen.PERSONAL_DETAIL_ONE.tag
                )
            }
            Screen.MOBILE_VERIFICATION -> {
                loadFragment(
                    SOMobileVerificationFragment.newInstance(this),
                    Screen.MOBILE_VERIFICATION.tag
                )
            }
            Screen.INITIAL_DOCUMENTS_INPUT -> {
                loadFragment(
                    SOInitialDocumentFragment.newInstance(this),
                    Screen.INITIAL_DOCUMENTS_INPUT.tag
                )
            }
            Screen.PERSONAL_DETAIL_TWO -> {
                loadFragment(
                    PersonalDetailTwoFragment.newInstance(this),
                    Screen.PERSONAL_DETAIL_TWO.tag
                )
            }
            Screen.INCOME_DETAIL -> {
                loadFragment(
                    SOIncomeFragment.newInstance(this),
                    Screen.INCOME_DETAIL.tag
                )
            }
            Screen.PROPERTY_DETAIL_ONE -> {
                loadFragment(
                    PropertyDetailOneFragment.newInstance(this),
                    Screen.PROPERTY_DETAIL_ONE.tag
                )
            }
            Screen.LOAN_DETAIL_ONE -> {
                loadFragment(
                    LoanDetailOneFragment.newInstance(this),
                    Screen.LOAN_DETAIL_ONE.tag
                )
            }
            Screen.CO_APPLICANT_LIST -> {
                loadFragment(
                    SOCoApplicantFragment.newInstance(this),
                    Screen.CO_APPLICANT_LIST.tag
                )
            }
            Screen.ADDITIONAL_DOCUMENTS -> {
                loadFragment(
                    SOAdditionalDocumentFragment.newInstance(this, "NA"),
                    Screen.ADDITIONAL_DOCUMENTS.tag
                )
            }
            Screen.FINAL_DESTINATION -> {
                loadFragment(
                    SOFinalDestinationFragment.newInstance(this),
                    Screen.FINAL_DESTINATION.tag
                )
            }
        }
    }

    /**
     * ----------------------------------------------------------------------------------------
     * Helpers to use fragments as the main component of the activity. Fragment transactions
     * show and hide the specific fragment as per user interaction.
     */

    /**
     * Loads the fragment on the container. If a fragment with the same tag already exists,
     * it is shown instead of adding the same fragment again.
     */
    private fun loadFragment(fragment: Fragment, tag: String) {
        // The lookup only sees fragments whose add transaction has already executed, because
        // commit is asynchronous.
        val existingFragmentWithTag = supportFragmentManager.findFragmentByTag(tag)
        if (existingFragmentWithTag != null) {
            showFragment(existingFragmentWithTag)
        } else {
            initiateFragment(fragment, tag)
        }
    }

    //To show respective fragment from the stack of fragment transaction
    fun showFragment(fragment: Fragment) {
        // Shows the target and hides every other fragment in the manager within one transaction,
        // so only the target stays visible.
        val ft = supportFragmentManager.beginTransaction()
        for (frag in supportFragmentManager.fragments) {
            if (frag == fragment) {
                ft.show(frag)
            } else {
                ft.hide(frag)
            }
        }
        ft.commit()
    }

    /**
     * To initiate a fragment transaction, we must pass fragment, tag, backtrace and whether
     * to animate in/out or not and let the activity initiate a new fragment.
     */
    fun initiateFragment(
        fragment: Fragment,
        tag: String,
        backtrace: String? = null,
        shouldAnimate: Boolean = false
    ) {
        // This shouldAnimate parameter shadows the activity field, and openScreen always uses the
        // default false.
        val ft = this.supportFragmentManager.beginTransaction()
        if (shouldAnimate)
            ft.setCustomAnimations(
                R.anim.move_right_in_activity,
                R.anim.move_left_out_activity,
                R.anim.move_left_in_activity,
                R.anim.move_right_out_activity
            )
        // Earlier screens are hidden, not removed, so every visited screen stays attached and
        // keeps its state.
        for (frag in supportFragmentManager.fragments) {
            ft.hide(frag)
        }
        ft.add(R.id.fragmentContainer, fragment, tag)
        // When no back stack name is given, the add is not put on the back stack. openScreen never
        // passes one, and stage-to-stage back navigation is handled in onBackPressed.
        backtrace?.let { backTraceString ->
            ft.addToBackStack(backTraceString)
        }
        ft.commit()
    }

    /*
     *To check the if fragment with tag exist or not to avoid repetition
     */
    fun doesFragmentExist(tag: String): Boolean {
        // Uses the same lookup as loadFragment, so a fragment whose add has not executed yet
        // counts as absent.
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        return fragment != null
    }

    /**
     * Return the fragment with the given tag, if there is any.
     */
    fun getFragmentByTag(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }

    /* ----------------------------------------------------------------------------------------
     * Views and adapters to highlight the current stage and let the user navigate throughout
     * the activity with the help of the same.
     */
    private fun initializeViews() {
        setupNavigationRecyclerView()

        // fragmentDidLoad shows this button once the initial documents screen loads, and nothing
        // in this class hides it again.
        binding.buttonMore.setOnClickListener {
            MoreOptionPopup(this)
                .setOnOptionClickListener(object : MoreOptionPopup.MoreOptionPopupListener {
                    override fun onOptionClick(option: MoreOptionPopup.MoreOption) {
                        when (option) {
                            MoreOptionPopup.MoreOption.FINISH_AND_CLOSE -> {
                                DialogHelper(this@SelfOnBoardingMainActivity)
                                    .addTitle("Hi There!")
                                    .addMessage("Are you sure you want to finish and close this process?")
                                    .addPositiveButton("Yes")
                                    .addNegativeButton("No")
                                    .addClickListener {
                                        if (it.isPositiveButtonClicked()) {
                                            // finish leads to onDestroy, which clears the shared
                                            // onboarding data.
                                            finish()
                                        }
                                    }.show()
                            }
                            MoreOptionPopup.MoreOption.UPLOAD_DOCUMENTS -> {
                                // Passes whatever opportunity id the shared data holds at tap
                                // time, or null if none is loaded yet.
                                Intent(
                                    this@SelfOnBoardingMainActivity,
                                    DocumentUploadActivity::class.java
                                ).apply {
                                    putExtra("source", Source.ON_BOARDING)
                                    putExtra(
                                        "opportunityId",
                                        SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.opportunityId
                                    )
                                    startActivity(this)
                                }
                            }
                            MoreOptionPopup.MoreOption.UPLOAD_PROPERTY_IMAGES -> {
                                Intent(
                                    this@SelfOnBoardingMainActivity,
                                    DocumentUploadActivity::class.java
                                ).apply {
                                    putExtra("source", Source.ON_BOARDING)
                                    putExtra(
                                        "opportunityId",
                                        SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.opportunityId
                                    )
                                    // Same as the document upload option, but opens the upload
                                    // activity directly on its document category screen.
                                    putExtra(
                                        "initialScreen",
                                        DocumentUploadActivity.Screen.DOCUMENT_CATEGORY
                                    )
                                    startActivity(this)
                                }
                            }
                        }
                    }
                }).show()
            // Logged on every tap of the button, whichever option is later picked.
            AnalyticsHelper.logEvent(AnalyticsEvent.OB_MORE_CLICKED)
        }
    }

    private fun setupNavigationRecyclerView() {
        binding.progressStageRecycerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        progressStageListAdapter = ProgressStageListAdapter()
        binding.progressStageRecycerView.adapter = progressStageListAdapter
        // The starting stage is marked selected and available so it is highlighted and, if left,
        // can be tapped again; the full refresh is needed because the adapter was just attached.
        progressStages[selectedStagePosition].isSelected = true
        progressStages[selectedStagePosition].isAvailable = true
        progressStageListAdapter.notifyDataSetChanged()
        binding.progressStageRecycerView.smoothScrollToPosition(selectedStagePosition)

        // Sets the initial completion text from the statuses already present in progressStages.
        updateApplicationStatus()
    }

    /**
     * This is the callback from the fragment that is linked with this activity and it will
     * be trigerred when a fragment will switch from existing fragment to the new one. It will
     * primarily trigger to flag the previous step as a completion and will handle navigation
     * as this could be the case when we programmatically navigate.
     */
    override fun fragmentWillSwitch(sourceFragment: Fragment, destinationScreen: Screen) {
        // Switching to stage p marks p-1 as completed and unlocks p. For example, moving to
        // LOAN_DETAIL_ONE (6) completes stage 5 and makes 6 tappable. Position 0 has no
        // predecessor to complete.
        if (destinationScreen.position > 0) {
            //The prior screen will be completed
            progressStages[destinationScreen.position - 1].status = SelfOnBoardingStage.COMPLETED.value
            //Current screen will be made available for transition
            progressStages[destinationScreen.position].isAvailable = true
        }

        // Only the strip highlight and status text are updated here; this method opens no
        // fragment.
        if (destinationScreen.position != selectedStagePosition) {
            handleNavigationBehaviour(destinationScreen)
        }
    }

    /**
     * This is the callback from the fragment that is linked with this activity and it will
     * be trigerred whenever a new fragment gets loaded in the screen. This can be
     * due to the navigation or default start. It will help to identify the correct
     * fragment and update the activity content.
     */
    override fun fragmentDidLoad(fragment: Fragment) {
        // Hides the keyboard on every load so input from the previous step doesn't cover the new
        // one.
        hideKeyboard()
        Screen.get(fragment.tag ?: "NA")?.let {
            if (it == Screen.INITIAL_DOCUMENTS_INPUT)
                binding.buttonMore.show()

            // Back presses and strip taps have already set selectedStagePosition by the time the
            // load arrives, so this guard only acts when a fragment navigated on its own.
            if (selectedStagePosition != it.position) {
                handleNavigationBehaviour(it)
            }

            // The event name comes from the previous screen's title with spaces turned into
            // underscores. Loading INCOME_DETAIL (4) logs "OB_Personal_detailsCompleted" for
            // PERSONAL_DETAIL_TWO.
            Screen.get(it.position - 1)?.let { completedScreen ->
                // Log analytics on completion of the previous screen.
                AnalyticsHelper.logEvent(
                    "OB_${completedScreen.title}Completed".replace(
                        " ",
                        "_"
                    )
                )
            }
        }
    }

    /**
     * Clearing the old selection first notifies the rows that lose their highlight; the new row is
     * then flagged and redrawn on its own.
     */
    private fun handleNavigationBehaviour(screen: Screen) {
        progressStageListAdapter.unsetSelection()
        progressStages[screen.position].isSelected = true
        progressStageListAdapter.notifyItemChanged(screen.position)
        selectedStagePosition = screen.position
        binding.progressStageRecycerView.smoothScrollToPosition(screen.position)

        updateApplicationStatus()
    }

    private fun updateApplicationStatus() {
        // Counts completed stages, divides by the number of stages and scales to percent; toInt
        // truncates. For example, 3 of 10 gives 30, and 1 of 3 gives 33.33, shown as 33. An empty
        // list gives NaN, which becomes 0.
        val percentage =
            (progressStages.fold(0) { acc, i -> if (i.status == SelfOnBoardingStage.COMPLETED.value) acc + 1 else acc }.toFloat() / progressStages.size) * 100
        // The percent sign is passed as a format argument instead of being part of the string
        // resource.
        binding.tvApplicationStatus.text = getString(
            R.string.loan_application_completion,
            percentage.toInt(),
            "%"
        )
    }

    /**
     * An inner class that reads and changes the activity's progressStages directly, so selection
     * and availability live in those stage objects, not in the adapter.
     */
    private inner class ProgressStageListAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class ItemViewHolder(val binding: SelfOnBoardingStageProgressListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = SelfOnBoardingStageProgressListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return progressStages.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val progressStage = progressStages[position]
            if (holder is ItemViewHolder) {
                val viewBinding = holder.binding

                // The connector lines are hidden at both ends of the strip, so the first row has
                // no left path and the last row no right path.
                if (position == 0) viewBinding.leftPath.hide() else viewBinding.leftPath.show()
                if (position == progressStages.size - 1) viewBinding.rightPath.hide() else viewBinding.rightPath.show()

                // Only the selected row shows the stage icon and the highlighted background with
                // darker title text.
                if (progressStages[position].isSelected) {
                    viewBinding.ivStageIcon.show()
                    viewBinding.selectedBackground.show()
                    viewBinding.tvStageTitle.setTextColor(
                        ContextCompat.getColor(
                            this@SelfOnBoardingMainActivity,
                            R.color.colorGray900
                        )
                    )
                } else {
                    viewBinding.selectedBackground.hide()
                    viewBinding.ivStageIcon.hide()
                    viewBinding.tvStageTitle.setTextColor(
                        ContextCompat.getColor(
                            this@SelfOnBoardingMainActivity,
                            R.color.colorGray500
                        )
                    )
                }

                // The stage status picks one drawable and one color, used for both icons and both
                // connector lines of this row.
                val currentStage = SelfOnBoardingStage.get(progressStage.status)
                viewBinding.ivStageIcon.background = ContextCompat.getDrawable(
                    this@SelfOnBoardingMainActivity,
                    currentStage.background
                )

                viewBinding.icSecondaryStageIcon.background = ContextCompat.getDrawable(
                    this@SelfOnBoardingMainActivity,
                    currentStage.background
                )

                viewBinding.leftPath.setBackgroundColor(
                    ContextCompat.getColor(
                        this@SelfOnBoardingMainActivity,
                        currentStage.color
                    )
                )

                viewBinding.rightPath.setBackgroundColor(
                    ContextCompat.getColor(
                        this@SelfOnBoardingMainActivity,
                        currentStage.color
                    )
                )

                viewBinding.tvStageTitle.text = progressStage.title

                // The listener captures this bind's stage object, and the position is read from
                // the holder at click time. Only unselected, available stages respond. This path
                // sets the selection itself rather than calling handleNavigationBehaviour, so it
                // neither scrolls the strip nor recomputes the status text.
                viewBinding.stageParentView.setOnClickListener {
                    if (!progressStage.isSelected && progressStage.isAvailable) {
                        unsetSelection()
                        progressStage.isSelected = true
                        notifyItemChanged(holder.adapterPosition)
                        selectedStagePosition = holder.adapterPosition

                        Screen.get(holder.adapterPosition)?.let {
                            openScreen(it)
                        }
                    }
                }
            }
        }

        /**
         * Redraws only the rows that were selected, normally just one, which keeps redrawing
         * lighter than a full refresh.
         */
        fun unsetSelection() {
            progressStages.forEachIndexed { index, progressStage ->
                if (progressStage.isSelected) {
                    progressStage.isSelected = false
                    notifyItemChanged(index)
                }
            }
        }
    }
}
