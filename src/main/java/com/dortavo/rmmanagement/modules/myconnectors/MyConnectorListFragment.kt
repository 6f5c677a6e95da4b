/*
 * Loads the signed-in user's connectors with a query through SalesforceRestUtils and shows each
 * one as a text row. onViewCreated sets up the adapter and the create button, then runs the first
 * query. The query callback refills the shared connectors list and notifies the adapter, or shows
 * a retry dialog that cannot be dismissed. The activity result launcher runs the query again after
 * a create that ends with RESULT_OK.
 */
package com.dortavo.rmmanagement.modules.myconnectors

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.databinding.ContactRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.FragmentMyConnectorListBinding
import com.dortavo.rmmanagement.models.SFConnector
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.validString
import com.salesforce.androidsdk.app.SalesforceSDKManager

/**
 * Lists the connectors the signed-in user owns, newest first. Creating one opens the create
 * screen in its own MyConnectorMainActivity, and the list reloads when it returns RESULT_OK.
 */
class MyConnectorListFragment : Fragment() {

    private var _binding: FragmentMyConnectorListBinding? = null
    /**
     * Throws once _binding is cleared; the query callback checks _binding first because it can
     * arrive after the view is gone.
     */
    private val binding get() = _binding!!

    private var connectors = arrayListOf<SFConnector>()
    private lateinit var connectorListAdapter: ConnectorListAdapter

    companion object {
        fun newInstance() = MyConnectorListFragment()
    }

    /**
     * Registered as a property so it exists before the fragment starts, which the activity result
     * API requires.
     */
    private val openCreateConnector =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled or failed create leaves the current list as it is.
            if (it.resultCode == Activity.RESULT_OK) getConnectors()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyConnectorListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the host activity shows this screen's title again when it comes
        // back to the front.
        activity?.title = MyConnectorMainActivity.Screen.CONNECTOR_LIST.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        binding.rvConnector.layoutManager = LinearLayoutManager(activity)
        connectorListAdapter = ConnectorListAdapter()
        binding.rvConnector.adapter = connectorListAdapter
        binding.btncreateConnector.setOnClickListener {
            openCreateConnector.launch(
                Intent(activity, MyConnectorMainActivity::class.java)
                    .putExtra("initialScreen", MyConnectorMainActivity.Screen.CREATE_CONNECTOR)
            )
        }
        getConnectors()
    }

    private fun getConnectors() {
        // The spinner shows and the empty label hides until the query answers.
        binding.progressBar1.show()
        binding.tvNoItemFound.gone()
        // Backslashes are doubled before quotes are escaped, because the id goes inside a quoted
        // literal; e.g. a'b becomes a\'b, whereas escaping quotes first would turn the added
        // backslash into \\ and end the literal early.
        val ownerId = SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId
            .replace("\\", "\\\\").replace("'", "\\'")
        val query = "SELECT Id, Name, Mobile_Number__c, Connector_User_Name__c, Connector_Code_Auto__c," +
                " Stage__c, Branch__c, Branch__r.Name, CreatedDate" +
                " FROM ${SalesforceObjectType.CONNECTOR.value} WHERE OwnerId = '$ownerId'" +
                " ORDER BY CreatedDate DESC"
        SalesforceRestUtils.performQuery(activity, query) { response, error ->
            if (_binding == null) return@performQuery
            binding.progressBar1.gone()
            if (response != null) {
                // Cleared only on success, so a failed query keeps the earlier rows behind the
                // dialog.
                connectors.clear()
                val records = response.getJSONArray("records")
                for (i in 0 until records.length()) {
                    connectors.add(SFConnector(records.getJSONObject(i)))
                }
                if (connectors.isEmpty()) binding.tvNoItemFound.show()
                connectorListAdapter.notifyDataSetChanged()
            } else {
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(error ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener {
                        // Retry runs the same query again; Cancel closes the whole host activity,
                        // since the dialog cannot be dismissed any other way.
                        if (it.isPositiveButtonClicked()) getConnectors() else activity?.finish()
                    }.show()
            }
        }
    }

    /**
     * Reads the fragment's connectors list directly; the only change to it is in getConnectors,
     * which notifies afterwards.
     */
    private inner class ConnectorListAdapter : RecyclerView.Adapter<ConnectorListAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(val binding: ContactRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                ContactRecyclerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount() = connectors.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val connector = connectors[position]
            holder.binding.tvContactName.text = connector.name
            // The mobile line is always written; code, stage and branch lines are added only when
            // validString() gives something other than "NA".
            val details = StringBuilder("Mobile: ${connector.mobileNumber.validString()}")
            if (connector.code.validString() != "NA") details.append("\nCode: ${connector.code}")
            if (connector.stage.validString() != "NA") details.append("\nStage: ${connector.stage}")
            if (connector.branchName.validString() != "NA") details.append("\nBranch: ${connector.branchName}")
            holder.binding.tvDetails.text = details.toString()
        }
    }
}
