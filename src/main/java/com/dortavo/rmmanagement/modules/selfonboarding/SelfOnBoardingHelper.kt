/*
 * Builds the fixed lists that the self-onboarding screens start from: ten progress stages, the
 * primary identity documents in two orderings, and two sets of supporting documents. It also holds
 * one onboarding data object for the whole process. Each getter builds a new ArrayList on every
 * call, so a caller can change its own list without touching another caller's list. Items appear
 * in the order they are added.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import com.dortavo.rmmanagement.models.AppDocument
import com.dortavo.rmmanagement.models.ProgressStage
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.models.SelfOnBoardingData

import java.util.ArrayList

object SelfOnBoardingHelper {
    /**
     * There is one copy of this object per process, so every screen that reads or writes this
     * field sees the same value. It is nullable and reassignable, so readers must handle null even
     * though it starts as a new instance.
     */
    var selfOnBoardingData: SelfOnBoardingData? = SelfOnBoardingData()

    /**
     * All ten stages start unselected with status LEFT. Only the first stage, "General details",
     * has isAvailable true, so every later stage starts unavailable.
     */
    fun getProgressStageDummyData(): ArrayList<ProgressStage> {
        val stages = ArrayList<ProgressStage>().apply {
            add(ProgressStage(isSelected = false, status = SelfOnBoardingStage.LEFT.value, title = "General details", isAvailable = true))
            add(ProgressStage(isSelected = false, status = SelfOnBoardingStage.LEFT.value, title = "Mobile verification", isAvailable = false))
            add(ProgressStage(isSelected = false, status = SelfOnBoardingStage.LEFT.value, title = "Initial documents", isAvailable = false))
            add(ProgressStage(isSelected = false, status = SelfOnBoardingStage.LEFT.value, title = "Personal details", isAvailable = false))
            add(ProgressStage(isSelected = false, status = SelfOnBoardingStage.LEFT.value, title = "Income details", isAvailable = false))
            add(ProgressStage(isSelected = false, status = SelfOnBoardingStage.LEFT.value, title = "Property details", isAvailable = false))
            add(ProgressStage(isSelected = false, status = SelfOnBoardingStage.LEFT.value, title = "Loan details", isAvailable = false))
            add(ProgressStage(isSelected = false, status = SelfOnBoardingStage.LEFT.value, title = "Co-Applicants", isAvailable = false))
            add(ProgressStage(isSelected = false, status = SelfOnBoardingStage.LEFT.value, title = "Additional documents", isAvailable = false))
            add(ProgressStage(isSelected = false, status = SelfOnBoardingStage.LEFT.value, title = "Final destination", isAvailable = false))
        }
        return stages
    }

    /**
     * These are AppDocument items keyed by dType. Aadhaar comes first here, while getDocumentList
     * builds the same five types with PAN first.
     */
    fun getAppPrimaryDocumentList(): ArrayList<AppDocument> {
        val documents = ArrayList<AppDocument>().apply {
            add(AppDocument(dType = DocumentType.AADHAR_CARD))
            add(AppDocument(dType = DocumentType.PAN_CARD))
            add(AppDocument(dType = DocumentType.DRIVER_LICENSE))
            add(AppDocument(dType = DocumentType.VOTER_ID))
            add(AppDocument(dType = DocumentType.PASSPORT))
        }
        return documents
    }

    fun getDocumentList(): ArrayList<SODocument> {
        val documents = ArrayList<SODocument>().apply {
            add(SODocument(documentType = DocumentType.PAN_CARD))
            add(SODocument(documentType = DocumentType.AADHAR_CARD))
            add(SODocument(documentType = DocumentType.DRIVER_LICENSE))
            add(SODocument(documentType = DocumentType.VOTER_ID))
            add(SODocument(documentType = DocumentType.PASSPORT))
        }
        return documents
    }

    /**
     * The last five entries, from ELECTRICITY_BILL to GST, match the first five of
     * getOtherDocumentList. Only this list adds PERFIOS and CIBIL at the front.
     */
    fun getAdditionalDocumentList(): ArrayList<SODocument> {
        val documents = ArrayList<SODocument>().apply {
            add(SODocument(documentType = DocumentType.PERFIOS))
            add(SODocument(documentType = DocumentType.CIBIL))
            add(SODocument(documentType = DocumentType.ELECTRICITY_BILL))
            add(SODocument(documentType = DocumentType.LPG_ID))
            add(SODocument(documentType = DocumentType.VEHICLE_RC))
            add(SODocument(documentType = DocumentType.EPF_PASSBOOK))
            add(SODocument(documentType = DocumentType.GST))
        }
        return documents
    }

    /**
     * This list adds ITR at the end, a type that getAdditionalDocumentList does not have.
     */
    fun getOtherDocumentList(): ArrayList<SODocument> {
        val documents = ArrayList<SODocument>().apply {
            add(SODocument(documentType = DocumentType.ELECTRICITY_BILL))
            add(SODocument(documentType = DocumentType.LPG_ID))
            add(SODocument(documentType = DocumentType.VEHICLE_RC))
            add(SODocument(documentType = DocumentType.EPF_PASSBOOK))
            add(SODocument(documentType = DocumentType.GST))
            add(SODocument(documentType = DocumentType.ITR))
        }
        return documents
    }
}
