/*
 * Holds the shared intent-extra keys and request codes for the onboarding flow. The JvmName
 * annotation keeps the Java-facing class name SelfOnBoardingHelperKt.
 */
@file:JvmName("SelfOnBoardingHelperKt")

package com.dortavo.rmmanagement.modules.selfonboarding

const val OPPORTUNITY_ID = "opportunityId"
const val APPLICANT_NAME = "applicantName"
/**
 * The request codes run from 453 to 460 with no repeats, so a result handler can tell them apart.
 * Any new code must avoid these values.
 */
const val ADD_CO_APPLICANT_REQUEST_CODE = 456
const val ITR_DOCUMENT_DATA = "ITRDocumentData"
const val SO_DOCUMENT_DATA = "soDocumentData"
const val DOCUMENT_INPUT_REQUEST_CODE = 453
const val ITR_DOCUMENT_INPUT_REQUEST_CODE = 454
const val SEARCH_N_ADD_REQUEST_CODE = 455
const val PF_AUTH_REQUEST_CODE = 457
const val MOBILE_VERIFY = 458
const val PHONE_VERIFY = 459
const val DOCUMENT_UPLOAD_REQUEST_CODE = 460
const val CO_APPLICANT_DATA = "coApplicantData"
