/*
 * Shows a searchable list of zones, regions, clusters, branches or users, chosen by the key
 * navigation argument, and opens the visit dashboard for the tapped row. onViewCreated calls
 * initializeViews, which reads the arguments, sets up the RecyclerView and adapter, and fills the
 * list for that key. For every level but zones, the list is narrowed by the advance filter's
 * selected ids, or else by the given manager id. Each change to the search text refilters the
 * stored list for the key into the adapter. A row tap copies that row's ids into the fragment's
 * fields and passes them to the dashboard destination.
 */
package com.dortavo.rmmanagement.modules.visits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentListViewDataBinding
import com.dortavo.rmmanagement.databinding.MetadataListViewItemsBinding
import com.dortavo.rmmanagement.models.AdvanceFilter
import com.dortavo.rmmanagement.models.MetaData
import com.dortavo.rmmanagement.models.MetaDataDTO
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.show

class ListViewDataFragment : Fragment() {

    private lateinit var metaDataListViewAdapter: MetaDataListViewAdapter
    private lateinit var searchView: SearchView
    /**
     * Only the list matching the key is ever assigned; the other three stay null, and
     * onQueryTextChange skips null lists.
     */
    private var regionList: ArrayList<MetaDataDTO>? = null
    private var clusterList: ArrayList<MetaDataDTO>? = null
    private var branchList: ArrayList<MetaDataDTO>? = null
    private var userList: ArrayList<MetaDataDTO>? = null
    private var metadata: MetaData? = null
    private val args: ListViewDataFragmentArgs by navArgs()
    /**
     * Stays "NA" until initializeViews copies the argument, so before then no branch of the
     * key-based when blocks matches.
     */
    private var key: String = "NA"
    private var userSfId: String = "NA"
    private var advanceFilter = AdvanceFilter()

    private var _binding: FragmentListViewDataBinding? = null

    /**
     * Valid only while _binding is set, from onCreateView until onDestroyView; any use outside that
     * window throws.
     */
    private val binding get() = _binding!!

    /**
     * These five hold the values passed to the dashboard; a tap fills them from the row, and
     * fields it does not touch keep "NA".
     */
    private var sfUserId = "NA"
    private var userName = "NA"
    private var userId = "NA"
    private var idsType: String? = "NA"
    private var entityId = "NA"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentListViewDataBinding.inflate(inflater, container, false)
        // Without this, the fragment's onCreateOptionsMenu is not called and the search item never
        // appears.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view; binding throws after
        // this.
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        //get the searchView from the search item and configure it
        searchView = menu.findItem(R.id.action_search).actionView as SearchView
        // Filtering runs on every keystroke instead of on submit; it uses the adapter created in
        // initializeViews.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves the submit to the SearchView's default handling, since
                // the list is already filtered as the user types.
                return false
            }

            // Searches the list shown for the current key, as narrowed into
            // regionList/clusterList/branchList/userList in initializeViews. A key that
            // matches no branch changes nothing. Returning true marks the change as handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                when {
                    key == EnFilterType.ZONE.key -> {
                        // Zones have no narrowed copy, so the search runs over metadata.zones,
                        // which initializeViews sorted in place.
                        metadata?.zones?.let { filterList(newText, it) }
                    }

                    key == EnFilterType.REGION.key -> {
                        regionList?.let { filterList(newText, it) }
                    }

                    key == EnFilterType.CLUSTER.key -> {
                        clusterList?.let { filterList(newText, it) }
                    }

                    key == EnFilterType.BRANCH.key -> {
                        branchList?.let { filterList(newText, it) }
                    }

                    key == EnFilterType.USER.key -> {
                        userList?.let { filterList(newText, it) }
                    }
                }
                return true
            }
        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Closes the keyboard before the default Up handling, so it is not left open over the
            // previous screen.
            hideKeyboard(requireView())
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }


    private fun filterList(query: String?, userMetaDataList: ArrayList<MetaDataDTO>) {
        /**
         * This is to filter the metaDataList by the search text
         */
        val filteredUserList = ArrayList<MetaDataDTO>()
        for (metaData in userMetaDataList) {
            // The match ignores case. A null query is treated as the empty string, which every
            // name contains, so clearing the box restores the whole stored list. Example: "nor"
            // matches "North" and "Lenora".
            if (metaData.name.contains(query ?: "", true)) {
                filteredUserList.add(metaData)
            }
        }
        // A new list is assigned, so the stored source list keeps every entry for later searches.
        metaDataListViewAdapter.listViewMetaData = filteredUserList
        // The whole list is replaced, so the adapter rebinds all rows.
        metaDataListViewAdapter.notifyDataSetChanged()
    }

    private fun initializeViews() {
        metadata = args.metaData
        key = args.key
        userSfId = args.userSfId.toString()
        // The advanceFilter argument must be non-null here, or this throws.
        advanceFilter = args.advanceFilter!!
        binding.rvMetaDataListView.layoutManager = LinearLayoutManager(requireContext())
        metaDataListViewAdapter = MetaDataListViewAdapter()
        binding.rvMetaDataListView.adapter = metaDataListViewAdapter
        // Narrowing order for each level below zone: selected ids win, then the manager id, else
        // the full metadata list, sorted by name.
        when {
            key == EnFilterType.ZONE.key -> {
                activity?.title = EnFilterType.ZONE.value
                metadata?.zones?.sortBy { it.name }
                // The zone list is sorted in place in the metadata object and shown as is, without
                // checkListEmpty.
                metaDataListViewAdapter.listViewMetaData = metadata!!.zones!!
            }

            key == EnFilterType.REGION.key -> {
                activity?.title = EnFilterType.REGION.value
                regionList = ArrayList()
                when {
                    !advanceFilter.selectedIds.isNullOrEmpty() -> {
                        // Each selected id adds its own matches, so an entry matching two ids is
                        // added twice. With ids [Z1, Z2], regions with zoneId Z1 come first, then
                        // those with Z2, before checkListEmpty sorts the lot.
                        for (id in advanceFilter.selectedIds!!) {
                            regionList?.addAll(metadata!!.regions!!.filter {
                                it.zoneId == id
                            })
                        }
                        checkListEmpty(regionList!!, EnFilterType.REGION.value)
                    }

                    // Reached only when no ids are selected; keeps regions whose zonal manager id
                    // equals the given user id.
                    userSfId.isValid() -> {
                        regionList?.addAll(metadata!!.regions!!.filter {
                            it.sfZonalManagerId == userSfId
                        })
                        checkListEmpty(regionList!!, EnFilterType.REGION.value)
                    }

                    else -> {
                        metadata?.regions?.sortBy { it.name }
                        // The stored list and the adapter share the metadata object's list, so
                        // sorting here also reorders the argument's data.
                        regionList = metadata!!.regions!!
                        metaDataListViewAdapter.listViewMetaData = metadata!!.regions!!
                    }
                }
            }

            key == EnFilterType.CLUSTER.key -> {
                activity?.title = EnFilterType.CLUSTER.value
                clusterList = ArrayList()
                when {
                    !advanceFilter.selectedIds.isNullOrEmpty() -> {
                        for (id in advanceFilter.selectedIds!!) {
                            clusterList?.addAll(metadata!!.clusters!!.filter {
                                // A selected id may be a zone or a region id; a cluster is kept if
                                // it matches either.
                                it.zoneId == id || it.sfRegionId == id
                            })
                        }
                        checkListEmpty(clusterList!!, EnFilterType.CLUSTER.value)
                    }

                    userSfId.isValid() -> {
                        clusterList?.addAll(metadata!!.clusters!!.filter {
                            // Keeps clusters managed by the user at zone or region level.
                            it.sfZonalManagerId == userSfId || it.sfRegionalMangerId == userSfId
                        })
                        checkListEmpty(clusterList!!, EnFilterType.CLUSTER.value)
                    }

                    else -> {
                        metadata?.clusters?.sortBy { it.name }
                        clusterList = metadata!!.clusters!!
                        metaDataListViewAdapter.listViewMetaData = metadata!!.clusters!!
                    }
                }
            }

            key == EnFilterType.BRANCH.key -> {
                activity?.title = EnFilterType.BRANCH.value
                branchList = ArrayList()
                when {
                    !advanceFilter.selectedIds.isNullOrEmpty() -> {
                        for (id in advanceFilter.selectedIds!!) {
                            branchList?.addAll(metadata!!.branches!!.filter {
                                // Ids from any level above a branch count: zone, region or
                                // cluster.
                                it.zoneId == id || it.sfRegionId == id || it.sfClusterId == id
                            })
                        }
                        checkListEmpty(branchList!!, EnFilterType.BRANCH.value)
                    }

                    userSfId.isValid() -> {
                        branchList?.addAll(metadata!!.branches!!.filter {
                            // Keeps branches whose zonal, regional or cluster manager is the given
                            // user.
                            it.sfZonalManagerId == userSfId || it.sfRegionalMangerId == userSfId || it.sfClusterMangerId == userSfId
                        })
                        checkListEmpty(branchList!!, EnFilterType.BRANCH.value)
                    }

                    else -> {
                        metadata?.branches?.sortBy { it.name }
                        branchList = metadata!!.branches!!
                        metaDataListViewAdapter.listViewMetaData = metadata!!.branches!!
                    }
                }
            }

            key == EnFilterType.USER.key -> {
                activity?.title = EnFilterType.USER.value
                userList = ArrayList()
                when {
                    !advanceFilter.selectedIds.isNullOrEmpty() -> {
                        for (id in advanceFilter.selectedIds!!) {
                            userList?.addAll(metadata!!.users!!.filter {
                                // Users match on any of four levels: zone, region, cluster or
                                // branch id.
                                it.zoneId == id || it.sfRegionId == id || it.sfClusterId == id || it.sfBranchId == id
                            })
                        }
                        checkListEmpty(userList!!, EnFilterType.USER.value)
                    }

                    userSfId.isValid() -> {
                        userList?.addAll(metadata!!.users!!.filter {
                            // Keeps users under the given manager at any of the four levels,
                            // including branch manager.
                            it.sfZonalManagerId == userSfId || it.sfRegionalMangerId == userSfId || it.sfClusterMangerId == userSfId || it.sfBmId == userSfId
                        })
                        checkListEmpty(userList!!, EnFilterType.USER.value)
                    }

                    else -> {
                        metadata?.users?.sortBy { it.name }
                        userList = metadata!!.users!!
                        metaDataListViewAdapter.listViewMetaData = metadata!!.users!!
                    }
                }
            }
        }
    }

    /**
     * Switches between the list and the "no data" message for the level named by value. A
     * non-empty list is sorted in place by name before it goes to the adapter, so later searches
     * keep that order.
     */
    private fun checkListEmpty(metaDataList: ArrayList<MetaDataDTO>, value: String) {
        if (metaDataList.isEmpty()) {
            binding.rvMetaDataListView.hide()
            binding.tvNoDataFound.show()
            // The level name fills the placeholder in the no_metaData_found string.
            binding.tvNoDataFound.text = getString(R.string.no_metaData_found, value)
        } else {
            binding.rvMetaDataListView.show()
            binding.tvNoDataFound.gone()
            metaDataList.sortBy { it.name }
            metaDataListViewAdapter.listViewMetaData = metaDataList
        }
    }

    /**
     * Declared inner so that rows and taps can read the fragment's key, its fields, requireContext
     * and the nav controller.
     */
    private inner class MetaDataListViewAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * It is replaced as a whole by initializeViews and filterList and never changed item by
         * item here.
         */
        var listViewMetaData = ArrayList<MetaDataDTO>()

        override fun onCreateViewHolder(parent: ViewGroup,
            viewType: Int): RecyclerView.ViewHolder {
            return ItemViewHolder(
                binding =
                    MetadataListViewItemsBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
            )
        }

        override fun getItemCount(): Int {
            return listViewMetaData.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val metaData = listViewMetaData[position]
            // ItemViewHolder is the only holder type created, so this branch handles every row.
            when (holder) {
                is ItemViewHolder -> {
                    holder.binding.tvListDataName.text = metaData.name
                    // first() needs a non-empty name; an empty name throws NoSuchElementException.
                    holder.binding.tvInitialNameLetter.text = metaData.name.first().toString()
                    val backgroundColorsList = arrayOf(
                        R.color.card1,
                        R.color.card2,
                        R.color.card3,
                        R.color.card4,
                        R.color.card5
                    )
                    // The color cycles through five entries by position; position 7 gives 7 % 5 =
                    // 2, card3, so neighbouring rows differ.
                    holder.binding.cvInitialNameLetter.setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            backgroundColorsList[position % 5]
                        )
                    )
                    holder.binding.clMetaDataNameList.setOnClickListener {
                        // This is set on every tap, before navigating.
                        PrefManager.shouldRefreshVisitDashboard = true
                        hideKeyboard(requireView())
                        // For a level key, the user id is that level's manager id and the entity
                        // id is the level's own id. For example, a tapped branch gives its branch
                        // manager and its branch id.
                        when {
                            key == EnFilterType.BRANCH.key -> {
                                sfUserId = metaData.sfBmId.toString()
                                entityId = metaData.sfBranchId.toString()
                                userName = metaData.name
                                idsType = key
                            }

                            key == EnFilterType.REGION.key -> {
                                sfUserId = metaData.sfRegionalMangerId.toString()
                                entityId = metaData.sfRegionId.toString()
                                userName = metaData.name
                                idsType = key
                            }

                            key == EnFilterType.CLUSTER.key -> {
                                sfUserId = metaData.sfClusterMangerId.toString()
                                entityId = metaData.sfClusterId.toString()
                                userName = metaData.name
                                idsType = key
                            }

                            key == EnFilterType.ZONE.key -> {
                                sfUserId = metaData.sfZonalManagerId.toString()
                                entityId = metaData.zoneId.toString()
                                userName = metaData.name
                                idsType = key
                            }

                            // For users, only the user ids and name are set; idsType and entityId
                            // are left as they were, which is "NA" unless changed earlier.
                            key == EnFilterType.USER.key -> {
                                sfUserId = metaData.sfUserId
                                userName = metaData.name
                                userId = metaData.id
                            }

                        }
                        // The five values go to the dashboard in this order: the user id, the
                        // name, the user id again, the id type and the entity id.
                        findNavController().navigate(
                            ListViewDataFragmentDirections.actionListViewDataFragmentToVisitDashboardFragment(
                                sfUserId,
                                userName,
                                userId,
                                idsType,
                                entityId
                            )
                        )
                    }
                }
            }
        }

        /**
         * The holder keeps the item binding so onBindViewHolder can reach the name text, the
         * initial letter, the card and the clickable layout.
         */
        private inner class ItemViewHolder(val binding: MetadataListViewItemsBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

}
