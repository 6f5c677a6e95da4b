/*
 * Reports the achieved count as a percentage of target, e.g. 4 of 8 gives 50.0.
 */
package com.dortavo.rmmanagement.models

class ProgressParam(var target:Int){
    var acheived = 0
    get() = field

    val progress:Double
    get() {
        return (acheived.toDouble()*100)/target
    }
}
