/*
 * Shows a vertical list of question and answer pairs for the FAQ tag passed in the navigation
 * arguments. initializeViews reads the tag, fetches the matching list through getFAQs and hands it
 * to FAQAdapter, which binds one row per entry.
 */
package com.dortavo.rmmanagement.modules.calculators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.databinding.FaqsListDataBinding
import com.dortavo.rmmanagement.databinding.FragmentFaqBinding
import com.dortavo.rmmanagement.models.Faqs
import com.dortavo.rmmanagement.utilities.FAQTag
import com.dortavo.rmmanagement.utilities.getFAQs

class FaqFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; binding throws whenever this is null.
     */
    private var _binding: FragmentFaqBinding? = null
    private val binding get() = _binding!!
    private val args: FaqFragmentArgs by navArgs()
    private var faqAdapter: FAQAdapter? = null
    /**
     * This default is replaced by the navigation argument in initializeViews before any list is
     * built.
     */
    private var faqTag: FAQTag = FAQTag.EMI_CALCULATOR

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFaqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() {
        faqTag = args.faqTag
        binding.rvFaqs.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // The list is fetched once here, and nothing in this class replaces the adapter's copy
            // afterwards.
            faqAdapter = FAQAdapter(getFAQs(faqTag.tag, requireActivity()))
            adapter = faqAdapter
        }
    }

    private inner class FAQAdapter(private var faqList: List<Faqs>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            itemType: Int
        ): RecyclerView.ViewHolder {
            // Every row uses the same layout, so itemType is ignored.
            return ItemViewHolder(
                FaqsListDataBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
            )
        }

        override fun getItemCount(): Int {
            return faqList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val faq = faqList[position]
            // Only ItemViewHolder is ever created, so this branch binds every row with the
            // question and answer of the entry at that position.
            when (holder) {
                is ItemViewHolder -> {
                    with(holder.binding) {
                        tvFaqsQuestions.text = faq.question
                        tvFaqsAnswers.text = faq.answer
                    }

                }
            }
        }

        private inner class ItemViewHolder(val binding: FaqsListDataBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
