package com.dortavo.rmmanagement.modules.selfonboarding

import com.dortavo.rmmanagement.models.AppDocument
import com.dortavo.rmmanagement.models.ProgressStage
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.models.SelfOnBoardingData

import java.util.ArrayList

/**
 * Process-wide singleton. selfOnBoardingData is shared mutable state that every reader sees until
 * it is reassigned.
 */
object SelfOnBoardingHelper {
    var selfOnBoardingData: SelfOnBoardingData = SelfOnBoardingData()

    /**
     * Returns ten stages in display order, all in the LEFT section, with only "General details"
     * marked as in progress. Each call builds a fresh list, so callers may change it freely.
     */
    fun getProgressStageDummyData(): ArrayList<ProgressStage> {
        val stages = ArrayList<ProgressStage>().apply {
            add(ProgressStage(section = SelfOnBoardingStage.LEFT.value, title = "General details", progress = true))
            add(ProgressStage(section = SelfOnBoardingStage.LEFT.value, title = "Mobile verification"))
            add(ProgressStage(section = SelfOnBoardingStage.LEFT.value, title = "Initial documents"))
            add(ProgressStage(section = SelfOnBoardingStage.LEFT.value, title = "Personal details"))
            add(ProgressStage(section = SelfOnBoardingStage.LEFT.value, title = "Income details"))
            add(ProgressStage(section = SelfOnBoardingStage.LEFT.value, title = "Property details"))
            add(ProgressStage(section = SelfOnBoardingStage.LEFT.value, title = "Loan details"))
            add(ProgressStage(section = SelfOnBoardingStage.LEFT.value, title = "Co-Applicants"))
            add(ProgressStage(section = SelfOnBoardingStage.LEFT.value, title = "Additional documents"))
            add(ProgressStage(section = SelfOnBoardingStage.LEFT.value, title = "Final destination"))
        }
        return stages
    }

    /**
     * Holds the same five identity documents as getDocumentList, but in a different order
     * (AADHAR_CARD before PAN_CARD). Keep both lists if display order matters.
     */
    fun getAppPrimaryDocumentList(): ArrayList<AppDocument> {
        val documents = ArrayList<AppDocument>().apply {
            add(AppDocument(name = DocumentType.AADHAR_CARD))
            add(AppDocument(name = DocumentType.PAN_CARD))
            add(AppDocument(name = DocumentType.DRIVER_LICENSE))
            add(AppDocument(name = DocumentType.VOTER_ID))
            add(AppDocument(name = DocumentType.PASSPORT))
        }
        return documents
    }

    fun getDocumentList(): ArrayList<SODocument> {
        val documents = ArrayList<SODocument>().apply {
            add(SODocument(name = DocumentType.PAN_CARD))
            add(SODocument(name = DocumentType.AADHAR_CARD))
            add(SODocument(name = DocumentType.DRIVER_LICENSE))
            add(SODocument(name = DocumentType.VOTER_ID))
            add(SODocument(name = DocumentType.PASSPORT))
        }
        return documents
    }

    /**
     * Shares ELECTRICITY_BILL through GST with getOtherDocumentList. This list adds PERFIOS and
     * CIBIL, while that one adds ITR instead.
     */
    fun getAdditionalDocumentList(): ArrayList<SODocument> {
        val documents = ArrayList<SODocument>().apply {
            add(SODocument(name = DocumentType.PERFIOS))
            add(SODocument(name = DocumentType.CIBIL))
            add(SODocument(name = DocumentType.ELECTRICITY_BILL))
            add(SODocument(name = DocumentType.LPG_ID))
            add(SODocument(name = DocumentType.VEHICLE_RC))
            add(SODocument(name = DocumentType.EPF_PASSBOOK))
            add(SODocument(name = DocumentType.GST))
        }
        return documents
    }

    fun getOtherDocumentList(): ArrayList<SODocument> {
        val documents = ArrayList<SODocument>().apply {
            add(SODocument(name = DocumentType.ELECTRICITY_BILL))
            add(SODocument(name = DocumentType.LPG_ID))
            add(SODocument(name = DocumentType.VEHICLE_RC))
            add(SODocument(name = DocumentType.EPF_PASSBOOK))
            add(SODocument(name = DocumentType.GST))
            add(SODocument(name = DocumentType.ITR))
        }
        return documents
    }
}
