/*
 * Co-applicant relations, each carrying its display label in value.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

enum class CoApplicantType(val value: String){
    SPOUSE("Spouse"),
    PARENT("Parent"),
    CHILD("Child"),
    SIBLING("Sibling");
}
