/*
 * Groups filter conditions under one joining operator, defaulting to none joined by "And".
 */
package com.dortavo.rmmanagement.models

import java.util.ArrayList

data class CallLogAdvanceFilter(
        var conditions : ArrayList<Condition> = arrayListOf(),
        var groupConditionOp : String = "And",
)
