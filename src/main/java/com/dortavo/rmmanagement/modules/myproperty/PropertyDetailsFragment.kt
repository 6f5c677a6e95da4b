/*
 * Shows one property's header fields and a two-page pager of detail and site-photo fragments,
 * loading the property record from Salesforce by the id passed in navigation arguments.
 * onViewCreated first wires the pager and its option buttons, then starts the query. When the
 * first record arrives, it replaces property, fills the header and pushes the record into the
 * detail page if that page exists. The adapter keeps the pages it creates in fields so
 * populateData can reach them later.
 */
package com.dortavo.rmmanagement.modules.myproperty

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentPropertyDetailsBinding
import com.dortavo.rmmanagement.models.SFProperty
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.capitalizeAllFirstLetters
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.validString
import org.json.JSONObject

class PropertyDetailsFragment : Fragment() {
    private var _binding: FragmentPropertyDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding: FragmentPropertyDetailsBinding
        get() = _binding!!

    /**
     * Set by the pager adapter when it first builds each page and read by populateData; both stay
     * null until their page is created.
     */
    private var sitePhotographFragment: PropertySitePhotographFragment? = null
    private var subPropertyDetailFragment: PropertySubDetailsFragment? = null

    /**
     * Stays "NA" when the fragment has no arguments, and that value is then used in the query.
     */
    private var propertyId: String = "NA"
    private var moduleNavigationOptions: ArrayList<TextView> = ArrayList()
    var property: SFProperty = SFProperty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called for the activity's toolbar.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_photo_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.addPhoto -> {
                // Until the query returns, property is still the empty default SFProperty, so that
                // is what the add-photo screen receives.
                val action = PropertyDetailsFragmentDirections.actionPropertyDetailsFragmentToAddSitePhotographFragment(property)
                findNavController().navigate(action)
            }
            android.R.id.home -> {
                findNavController().popBackStack()
            }
        }
        // Returning true for every item marks any selection as handled, including ids not matched
        // above.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPropertyDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        getPropertyDetail()
    }

    private fun initializeView() {
        with(binding) {
            activity?.title = "Property Details"
            arguments?.let {
                propertyId = PropertyDetailsFragmentArgs.fromBundle(requireArguments()).propertyId
            }
            // Each option's view tag holds its page index as text; for example, tag "1" makes a
            // tap call setCurrentItem(1). A non-numeric tag would throw NumberFormatException here
            // and in updateModuleNavigationOptionBehaviour.
            moduleNavigationOptions = arrayListOf(optionModuleDetails, optionModuleTasks)
            moduleNavigationOptions.forEach {
                it.setOnClickListener { view ->
                    binding.vpPropertySubModule.setCurrentItem(view.tag.toString().toInt(), true)
                }
            }

            binding.vpPropertySubModule.apply {
                adapter = ViewPageFragmentAdapter(requireActivity())
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                        // Page 1 gets a gray rounded background and page 0 a white one, and the
                        // same index then selects which option button is highlighted.
                        contentLayoutContainer.background = if (position == 1)
                            ContextCompat.getDrawable(requireContext(), R.drawable.top_rounded_gray100)
                        else
                            ContextCompat.getDrawable(requireContext(), R.drawable.top_rounded_white)
                        updateModuleNavigationOptionBehaviour(position)
                    }
                })

            }
        }
    }

    /**
     * Turns the option whose tag equals position blue with white text and resets every other
     * option to gray. For example, position 0 turns only the option tagged "0" blue.
     */
    fun updateModuleNavigationOptionBehaviour(position: Int) {
        moduleNavigationOptions.forEach {
            if (it.tag.toString().toInt() == position) {
                it.setBackgroundResource(R.drawable.bg_blue_task_today_rounded_20)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.white))
            } else {
                it.setBackgroundResource(R.drawable.bg_gray200_rounded_20)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.colorGray700))
            }
        }
    }

    private fun getPropertyDetail() {
        DefaultLoader.show(requireActivity())
        // Escape the id so it cannot break out of the SOQL string literal
        val safePropertyId = propertyId.replace("\\", "\\\\").replace("'", "\\'")
        val condition = " where Id = '$safePropertyId'"
        val query =
            "select  Id, Name, Property_code__c, Project_Approval_Stage__c, Rural_or_Urban__c, Project_Address__c, Land_area__c, Construction_Type__c, Product_Type__c from Property__c$condition"
        SalesforceRestUtils.performQuery(activity, query) { `object`: JSONObject?, s: String? ->
            DefaultLoader.hide()
            if (`object` != null) {
                // Only the first record is used because the query filters on a single Id; an empty
                // records array means no property matched.
                val records = `object`.getJSONArray("records")
                if (records.length() > 0) {
                    property = SFProperty(records.getJSONObject(0))
                    populateData()
                } else {
                    DialogHelper(activity).addTitle("Hi There!")
                        .addMessage("No information found for this property.").addPositiveButton("Okay")
                        .setCancelable(false)
                        .addClickListener { _: Int -> goBack() }
                        .show()
                }
            } else {
                // A null response is treated as failure, and the callback's message is shown when
                // there is one.
                DialogHelper(activity).addTitle("Failure").addMessage(s ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry").addNegativeButton("Cancel").setCancelable(false).addClickListener(
                        { i: Int ->
                            if (i == DialogInterface.BUTTON_POSITIVE) getPropertyDetail() else activity?.onBackPressed()
                        })
                    .show()
            }
        }
    }

    private fun populateData() {
        // The response can arrive after onDestroyView has cleared _binding, and touching binding
        // then would throw, so the update is dropped.
        if (_binding == null) return
        binding.apply {
            tvShortName.text = property.name.capitalizeAllFirstLetters()
            tvPropertyName.text = property.name.validString("-")
            tvPropertyCode.text = property.code.validString("-")
            tvProductType.text = property.productType.validString("-")
            // Does nothing if the pager has not yet created the detail page.
            subPropertyDetailFragment?.populateData(property)
            // The shared flag is cleared right after the photo list is asked to refresh, so later
            // loads skip the refresh until the flag is set again. If the photo page does not exist
            // yet, the flag is still cleared.
            if (PrefManager.shouldRefreshSitePhotoList) {
                sitePhotographFragment?.getSitePhotograph()
                PrefManager.shouldRefreshSitePhotoList = false
            }
        }
    }

    private inner class ViewPageFragmentAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> subPropertyDetailFragment ?: PropertySubDetailsFragment.newInstance()
                    .also {
                        subPropertyDetailFragment = it
                    }

                // The photo page gets property as it is when the page is built, which is the empty
                // default if this runs before the query completes.
                1 -> sitePhotographFragment ?: PropertySitePhotographFragment.newInstance(property).also {
                    sitePhotographFragment = it
                }

                else -> throw Exception("Invalid view pager adapter position")
            }
        }
    }
}
