/*
 * Mutable holder of income, existing EMI, member count, tenure and interest inputs for an
 * applicant and a co-applicant, all starting at zero.
 */
package com.dortavo.rmmanagement.models

class EligiCalculator {

    var monthlyIncome = 0
    var existingEMI = 0
    var noOfMember = 0
    var coAppMonthlyIncome = 0
    var coAppExistingEMI = 0
    var tenure = 0
    var interest = 0f
}
