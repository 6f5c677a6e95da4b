/*
 * Holds one stage's display data in mutable fields. Each constructor sets only some fields, and
 * the rest keep the defaults "NA", false or R.drawable.ic_plus.
 */
package com.dortavo.rmmanagement.models

import com.dortavo.rmmanagement.R

class ProgressStage {
    var icon : Int = R.drawable.ic_plus
    var title : String = "NA"
    var subTitle : String  =  "NA"
    var status : String = "NA"
    var isSelected : Boolean = false
    var isAvailable : Boolean = false


    /**
     * isAvailable stays false here.
     */
    constructor(icon: Int, isSelected: Boolean, title: String, subTitle: String, status: String) {
        this.icon = icon
        this.isSelected = isSelected
        this.title = title
        this.subTitle = subTitle
        this.status = status
    }

    /**
     * icon stays R.drawable.ic_plus and subTitle stays "NA" here.
     */
    constructor(isSelected: Boolean, status: String, title: String, isAvailable: Boolean) {
        this.isSelected = isSelected
        this.status = status
        this.title = title
        this.isAvailable = isAvailable
    }

    constructor()
}
