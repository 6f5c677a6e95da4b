/*
 * Labels for salary-credit and ITR options; value is a var, so changing it affects every user of
 * the constant.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

enum class JobTypeCredOption(var value: String){
    SALARY_CREDITED_TO_BANK("Yes (Direct/Cheque)"),
    SALARY_NOT_CREDITED_TO_BANK("No"),
    ITR_AVAILABLE("ITR Available"),
    NO_ITR("No ITR- Income is assessed")
}
