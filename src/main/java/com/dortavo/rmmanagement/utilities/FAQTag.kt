/*
 * Three FAQ categories, each with a string tag; get scans them and returns the matching constant,
 * or null when none match.
 */
package com.dortavo.rmmanagement.utilities

enum class FAQTag(val tag:String){

    EMI_CALCULATOR("EMI_CALCULATOR"),
    PREPAY_CALCULATOR("PREPAY_CALCULATOR"),
    ELIGIBILITY_CALCULATOR("ELIGIBILITY_CALCULATOR");

    companion object{
        fun get(tag:String):FAQTag?{
            FAQTag.values().forEach { it ->
                if(it.tag==tag) return it
            }
            return null
        }
    }

}
