/*
 * Shows how leaderboard points are awarded, on a screen closed by its OK button. onCreate takes
 * the filter and score weightage from the intent extras, then initializeAndPopulate wires the
 * button and fills one text view per scoring activity from the weightage. When no weightage
 * arrives, only the button is set up and the values stay as laid out.
 */
package com.dortavo.rmmanagement.modules.leaderboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.rmmanagement.databinding.ActivityScoreWeightageInfoDialogBinding
import com.dortavo.rmmanagement.models.LeaderBoardFilter
import com.dortavo.rmmanagement.models.ScoreWeightage
import com.dortavo.rmmanagement.utilities.capitalizeFirstLetter
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.show

class ScoreWeightageInfoDialog: AppCompatActivity() {

    private lateinit var binding: ActivityScoreWeightageInfoDialogBinding
    private var scoreWeightage: ScoreWeightage? = null
    private var filters: LeaderBoardFilter = LeaderBoardFilter().apply {
        time = "All"
        region = "All"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScoreWeightageInfoDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let {
            // A missing filter extra here gives a bare LeaderBoardFilter rather than the All/All
            // default, which is kept only when the intent has no extras at all.
            filters = it.getParcelable("leaderBoardFilter") ?: LeaderBoardFilter()
            scoreWeightage = it.getParcelable("leaderBoardWeightage")
        }
        initializeAndPopulate()
    }

    private fun initializeAndPopulate(){
        binding.buttonOkay.setOnClickListener {
            finish()
        }


        scoreWeightage?.let{score->
            if(filters.time == "All" || filters.time == "NA"){
                binding.tvValueTimeSlot.text = "All time"
                binding.viewTarget.gone()
            }else {
                binding.viewTarget.show()
                binding.tvValueTarget.text = score.target.toString().plus(" pts")
                binding.tvValueTimeSlot.text = filters.time.capitalizeFirstLetter()
            }
            var taskCompletePoints = getPointsString(score.taskCompleted)
            // The cap is appended only when it is positive: taskCompleted 5 with a max of 50 reads
            // "1 x 5 pts (Max 50)", while a max of 0 leaves "1 x 5 pts".
            if(score.taskMaxPointsAllowed > 0) taskCompletePoints += " (Max ${score.taskMaxPointsAllowed})"
            binding.tvValueTaskCompleted.text = taskCompletePoints
            binding.tvValueVisitCompleted.text = getPointsString(score.visitCompleted)
            binding.tvValueLeadCreated.text = getPointsString(score.leadCreated)
            binding.tvValueLeadConverted.text = getPointsString(score.leadConverted)
            binding.tvValueCoApAdded.text = getPointsString(score.leadCreated)
            binding.tvValueBankInfoCount.text = getPointsString(score.bankStatement)
            binding.tvValueKYC.text = getPointsString(score.kycDocument)
            binding.tvValueUtilityBill.text = getPointsString(score.utilityBill)
            binding.tvValueVehicleRC.text = getPointsString(score.vehicleRC)
            binding.tvValueITR.text = getPointsString(score.itr)
            binding.tvValueEPF.text = getPointsString(score.epf)
            binding.tvValueGST.text = getPointsString(score.gstin)
            binding.tvValuePayment.text = getPointsString(score.payment)
        }
    }

    /**
     * Each rule is shown as one action times its weight, so 10 becomes "1 x 10 pts".
     */
    private fun getPointsString(value: Int) = "1 x $value pts"
}
