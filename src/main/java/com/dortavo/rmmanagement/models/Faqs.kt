/*
 * Holds one question and answer pair, both defaulting to "NA", plus a required tag list.
 */
package com.dortavo.rmmanagement.models

class Faqs(var question: String = "NA",
           var answer: String = "NA",
           var tags: ArrayList<String>) {

}
