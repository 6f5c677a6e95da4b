/*
 * Names the onboarding flows: primary applicant, co-applicant and reverify.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

/**
 * Different Source options
 */
enum class OnBoardingSource {
    PRIMARY_APPLICANT, CO_APPLICANT, REVERIFY
}
