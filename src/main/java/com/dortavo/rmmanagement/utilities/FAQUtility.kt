/*
 * Builds the app's FAQ entries from string resources and filters them by category tag.
 * generateAllFAQList creates ten entries in a fixed order: three eligibility, four EMI and three
 * prepay, each carrying exactly one FAQTag tag. getFAQs is the public entry point. It rebuilds
 * that full list on every call and keeps the entries whose tags contain the given string, so
 * results follow creation order.
 */
package com.dortavo.rmmanagement.utilities

import android.content.Context
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.models.Faqs

/**
 * Question and answer text is resolved through the given Context, so the strings follow that
 * Context's locale and resources.
 */
private fun generateAllFAQList(context: Context): ArrayList<Faqs> {
    val faqList = arrayListOf<Faqs>()
    Faqs(
        context.getString(R.string.first_question), context.getString(R.string.first_answer),
        arrayListOf(FAQTag.ELIGIBILITY_CALCULATOR.tag)
    ).apply {
        // Appends each entry as it is built, which fixes the display order of the list.
        faqList.add(this)
    }
    Faqs(
        context.getString(R.string.second_question), context.getString(R.string.second_answer),
        arrayListOf(FAQTag.ELIGIBILITY_CALCULATOR.tag),
    ).apply {
        faqList.add(this)
    }
    Faqs(
        context.getString(R.string.third_question), context.getString(R.string.third_answer),
        arrayListOf(FAQTag.ELIGIBILITY_CALCULATOR.tag),
    ).apply {
        faqList.add(this)
    }
    Faqs(
        context.getString(R.string.emi_first_question), context.getString(R.string.emi_first_answer),
        arrayListOf(FAQTag.EMI_CALCULATOR.tag),
    ).apply {
        faqList.add(this)
    }
    Faqs(
        context.getString(R.string.emi_second_question), context.getString(R.string.emi_second_answer),
        arrayListOf(FAQTag.EMI_CALCULATOR.tag),
    ).apply {
        faqList.add(this)
    }
    Faqs(
        context.getString(R.string.emi_third_question), context.getString(R.string.emi_third_answer),
        arrayListOf(FAQTag.EMI_CALCULATOR.tag),
    ).apply {
        faqList.add(this)
    }
    Faqs(
        context.getString(R.string.emi_question), context.getString(R.string.emi_answer),
        arrayListOf(FAQTag.EMI_CALCULATOR.tag),
    ).apply {
        faqList.add(this)
    }
    Faqs(
        context.getString(R.string.prepay_first_question), context.getString(R.string.prepay_first_answer),
        arrayListOf(FAQTag.PREPAY_CALCULATOR.tag),
    ).apply {
        faqList.add(this)
    }
    Faqs(
        context.getString(R.string.prepay_second_question), context.getString(R.string.prepay_second_answer),
        arrayListOf(FAQTag.PREPAY_CALCULATOR.tag),
    ).apply {
        faqList.add(this)
    }
    Faqs(
        context.getString(R.string.prepay_third_question), context.getString(R.string.prepay_third_answer),
        arrayListOf(FAQTag.PREPAY_CALCULATOR.tag),
    ).apply {
        faqList.add(this)
    }
    return faqList
}

/**
 * Matching is exact and case-sensitive against FAQTag.tag values, so an unknown tag yields an
 * empty list, never null.
 */
fun getFAQs(tag:String,context: Context):ArrayList<Faqs>{
    val currentFaqList = arrayListOf<Faqs>()
    generateAllFAQList(context).forEach { it ->
            if(it.tags.contains(tag)){
                currentFaqList.add(it)
            }
    }
    return currentFaqList
}
