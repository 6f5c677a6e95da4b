/*
 * Searches active Salesforce users with a SOQL query, shows them in a list, filters that list
 * locally, and returns the tapped user to the host activity. onSearchPressed runs the remote
 * query, which refills both objectResultList and filteredResultList. onSearchKeyChange narrows
 * filteredResultList from objectResultList without any network call. populateData turns either
 * list into adapter rows. A tap reads filteredResultList by position, puts that user under
 * "selectedObject" with RESULT_OK, and finishes the host.
 */
package com.dortavo.rmmanagement.common.lookup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.common.CommonRecyclerViewAdapterTypeOne
import com.dortavo.rmmanagement.common.SimpleClickListener
import com.dortavo.rmmanagement.databinding.FragmentSfObjectLookupBinding
import com.dortavo.rmmanagement.models.CommonDataObjectTypeOne
import com.dortavo.rmmanagement.models.SFUser
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.validString

class UserLookupFragment : Fragment() {
    private var _binding: FragmentSfObjectLookupBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroy.
     */
    private val binding get() = _binding!!

    private var objectResultList = arrayListOf<SFUser>()
    private var filteredResultList = arrayListOf<SFUser>()

    private lateinit var objectResultListAdapter: CommonRecyclerViewAdapterTypeOne
    private var isFiltering = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSfObjectLookupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.also {
            // Sets the title and search hint on every resume, and the cast requires the host to be
            // SFObjectLookupActivity.
            it.title = SFObjectLookupActivity.Screen.USER.title
            (it as SFObjectLookupActivity).updateHintText(screen = SFObjectLookupActivity.Screen.USER)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
    }

    private fun initializeViews() {
        binding.rvObjectResultList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            objectResultListAdapter = CommonRecyclerViewAdapterTypeOne(object : SimpleClickListener() {
                override fun onClick(position: Int) {
                    // Ignores taps beyond the filtered list, such as the "No records found!"
                    // placeholder at position 0 when filteredResultList has size 0.
                    if (filteredResultList.size > position) {
                        activity?.run {
                            setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra(
                                    "selectedObject",
                                    filteredResultList[position] as Parcelable
                                )
                            })
                            finish()
                        }
                    }
                }
            })
            adapter = objectResultListAdapter
            objectResultListAdapter.notifyDataSetChanged()
        }
    }

    fun onSearchPressed(searchKey: String) {
        searchSFObject(searchKey)
    }

    fun onSearchKeyChange(searchKey: String) {
        // Does nothing before the first successful search or while a filter is already running. An
        // empty key matches every user, because contains("") is always true, so it restores the
        // full list.
        if (isFiltering || objectResultList.size == 0) {
            return
        }
        isFiltering = true
        filteredResultList.clear()
        filteredResultList = ArrayList(
            objectResultList.filter {
                // The name is matched without regard to case, and the mobile number by plain
                // substring.
                it.name.lowercased().contains(searchKey.lowercased()) || it.mobileNumber.contains(searchKey)
            }
        )
        // The adapter now shows exactly filteredResultList, which keeps tap positions in line with
        // the click handler.
        populateData(objectResults = filteredResultList)
        isFiltering = false
    }

    private fun populateData(objectResults: List<SFUser> = objectResultList) {
        val objectList = arrayListOf<CommonDataObjectTypeOne>()

        // Builds the message from the fields that validString does not report as "NA": both give
        // "Mobile : X\nEmail : Y", email alone gives "Email : Y", and neither gives an empty
        // message.
        objectResults.forEach { result ->
            objectList.add(
                element = CommonDataObjectTypeOne(
                    title = result.name,
                    message =
                        (if (result.mobileNumber.validString() != "NA") "Mobile : ${result.mobileNumber}" else "") +
                        (if (result.email.validString() != "NA") "${if (result.mobileNumber.validString() != "NA") "\n" else ""}Email : ${result.email}" else "")
                )
            )
        }

        // An empty result shows a single placeholder row instead of an empty list.
        if (objectList.size > 0) {
            objectResultListAdapter.updateList(objectList)
        } else {
            objectResultListAdapter.updateList(
                newList = arrayListOf(
                    CommonDataObjectTypeOne(
                        title = "No records found!",
                        message = ""
                    )
                )
            )
        }
    }

    private fun searchSFObject(key: String) {
        // The loader stays up until the callback, which hides it on success and on failure alike.
        DefaultLoader.show(requireActivity())
        // Escape the search key for use inside a SOQL string literal
        val escapedKey = key.replace("\\", "\\\\").replace("'", "\\'")
        // Matches users whose Name or MobilePhone contains the key, limited to active users.
        SalesforceRestUtils.performQuery(
            activity = activity,
            soql = "select  Id, Name, MobilePhone, Email from User where (Name like '%$escapedKey%' or MobilePhone like '%$escapedKey%') and IsActive = true"
        ) { response, error ->
            DefaultLoader.hide()
            if (response != null) {
                // Clearing both lists first makes each response replace the earlier results rather
                // than add to them.
                objectResultList.clear()
                filteredResultList.clear()
                response.getJSONArray("records").also {
                    if (it.length() > 0) {
                        for (i in 0 until it.length()) {
                            // Builds a separate SFUser from the same JSON record for each list, so
                            // the two lists never share objects.
                            objectResultList.add(SFUser(it.getJSONObject(i)))
                            filteredResultList.add(SFUser(it.getJSONObject(i)))
                        }
                    }
                }

                populateData()
            } else {
                // Retry runs the query again with the same key, while Cancel leaves the lists and
                // the adapter unchanged.
                DialogHelper(requireActivity())
                    .addTitle("Failure")
                    .addMessage("$DEFAULT_ERROR_MESSAGE\n\n$error")
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            searchSFObject(key)
                        }
                    }
                    .show()
            }
        }
    }

    companion object {
        fun newInstance() = UserLookupFragment()
    }
}
