/*
 * Shows the user's notifications in a pull-to-refresh list, with a single placeholder row when
 * there is nothing to show or the fetch failed. onViewCreated sets up the adapter and starts the
 * first fetch. Both fetch callbacks switch to the UI thread and go through populateData, which
 * stores the list, the load flag and the error text. The adapter reads those fields directly when
 * it counts and binds rows, so they must be set before notifyDataSetChanged. Tapping a row
 * navigates, marks the notification read and updates the unread badge in MainActivity.
 */
package com.dortavo.rmmanagement.modules.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.databinding.FragmentNotificationListBinding
import com.dortavo.rmmanagement.databinding.NoNotificationRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.NotificationRecyclerListItemBinding
import com.dortavo.rmmanagement.models.RMNotification
import com.dortavo.rmmanagement.modules.MainActivity
import com.dortavo.rmmanagement.utilities.AppScreens
import com.dortavo.rmmanagement.utilities.ImageUtils
import com.dortavo.rmmanagement.utilities.NotificationFetchType
import com.dortavo.rmmanagement.utilities.NotificationHelper
import com.dortavo.rmmanagement.utilities.OnClickAction
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.show

class NotificationListFragment : Fragment() {
    companion object {
        fun newInstance(): NotificationListFragment = NotificationListFragment()
    }

    private var _binding: FragmentNotificationListBinding? = null
    /**
     * Throws once _binding is cleared, so code that can run after the view is gone (populateData,
     * reloadData) checks _binding before using it.
     */
    private val binding get() = _binding!!

    private lateinit var notificationListAdapter: NotificationListAdapter
    private val notifications = arrayListOf<RMNotification>()
    /**
     * Stays false until the first fetch returns; while it is false an empty list shows no rows at
     * all rather than the placeholder, so nothing appears during the first load.
     */
    private var hasDataLoaded = false
    /**
     * A successful fetch stores "NA" here; the placeholder shows the error wording only when
     * isValid() accepts this value.
     */
    private var errorMessage = "NA"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
        getNotifications()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, populateData and reloadData skip their work, because both check _binding
        // first.
        _binding = null
    }

    /**
     * Before the view exists this does nothing, because onViewCreated fetches the list.
     */
    fun reloadData() {
        // Skipped while a refresh is running, so the reload button and the pull gesture cannot
        // start a second fetch on top of one in progress.
        if (_binding != null && !binding.notificationRefreshLayout.isRefreshing) {
            getNotifications()
        }
    }

    private fun initializeViews() {
        binding.rvNotifications.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        notificationListAdapter = NotificationListAdapter()
        binding.rvNotifications.adapter = notificationListAdapter

        binding.notificationRefreshLayout.setOnRefreshListener {
            getNotifications()
        }
    }

    private fun getNotifications() {
        // The spinner is turned off in populateData on both success and error.
        binding.notificationRefreshLayout.isRefreshing = true
        // The callbacks may arrive off the main thread, hence runOnUiThread; if the fragment has
        // no activity by then, the result is dropped.
        NotificationHelper.FetchNotifications(
            NotificationFetchType.FIRST,
            "NA",
            "NA",
            object : NotificationHelper.NotificationFetchListener {
                override fun onSuccess(notifications: ArrayList<RMNotification>) {
                    activity?.runOnUiThread { populateData(notifications, "NA") }
                }

                override fun onError(errorMessage: String) {
                    activity?.runOnUiThread { populateData(null, errorMessage) }
                }
            }
        ).execute()
    }

    private fun populateData(result: ArrayList<RMNotification>?, error: String) {
        // The fetch can finish after the view is destroyed.
        _binding ?: return
        binding.notificationRefreshLayout.isRefreshing = false
        hasDataLoaded = true
        errorMessage = error
        // On error the previous list is kept, so a failed refresh still shows the earlier
        // notifications; the error text appears only when that list is empty, because the
        // placeholder row exists only then.
        if (result != null) {
            notifications.clear()
            notifications.addAll(result)
        }
        notificationListAdapter.notifyDataSetChanged()
    }

    /**
     * Marking read is local; the badge is the count of unread items still in the list, e.g. with 2
     * of 5 unread, tapping an unread one sets the badge to 1.
     */
    private fun onNotificationClick(notification: RMNotification, position: Int) {
        NotificationHelper.navigateToScreen(activity, notification)
        notification.hasRead = true
        notificationListAdapter.notifyItemChanged(position)
        (activity as? MainActivity)?.setNotificationBadge(
            notifications.count { !it.hasRead },
            MainActivity.Screen.NOTIFICATIONS.position
        )
    }

    private inner class NotificationListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            // Example: an empty list after a load gives 1 placeholder row; an empty list before
            // any load gives 0 rows.
            return if (notifications.isNotEmpty()) notifications.size else if (hasDataLoaded) 1 else 0
        }

        override fun getItemViewType(position: Int): Int {
            // 3 marks the placeholder and 1 a notification; onCreateViewHolder treats every type
            // other than 1 as the placeholder.
            return if (notifications.isEmpty()) 3 else 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 1) {
                ItemViewHolder(NotificationRecyclerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            } else {
                EmptyViewHolder(NoNotificationRecyclerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                val notification = notifications[position]
                val appScreen = AppScreens.get(notification.screenToOpen)
                holder.binding.apply {
                    tvNotificationTitle.text = notification.title
                    tvNotificationMessage.text = notification.message
                    tvNotificationDatetime.text = notification.datetime
                    // Notifications whose screen AppScreens does not recognise fall back to the
                    // default icon.
                    ivNotificationIcon.setImageResource((appScreen ?: AppScreens.DEFAULT).icon)
                    if (notification.hasRead) ivUnreadIndicator.hide() else ivUnreadIndicator.show()
                    // The open arrow shows for a web action or for a recognised screen other than
                    // the default one.
                    if (notification.onClickAction == OnClickAction.WEB.value || (appScreen != null && appScreen != AppScreens.DEFAULT)) {
                        ivOpenIndicator.show()
                    } else {
                        ivOpenIndicator.hide()
                    }
                    // gone rather than hide, so rows without an image take no space for it.
                    if (notification.imageUrl.isValid()) {
                        ivNotificationImage.show()
                        ImageUtils.loadImage(root.context, notification.imageUrl, ivNotificationImage)
                    } else {
                        ivNotificationImage.gone()
                    }
                    mainContainer.setOnClickListener {
                        // The position is read at tap time rather than captured at bind, so it
                        // matches the row's current place in the adapter.
                        onNotificationClick(notification, holder.adapterPosition)
                    }
                }
            } else if (holder is EmptyViewHolder) {
                holder.binding.apply {
                    // The same row serves both the failed and the empty case; the reload button
                    // goes through reloadData, so it does nothing while a refresh runs.
                    if (errorMessage.isValid()) {
                        tvErrorTitle.text = "Couldn't load notifications"
                        tvErrorMessage.text = errorMessage
                    } else {
                        tvErrorTitle.text = "No notifications"
                        tvErrorMessage.text = "You don't have any notifications yet."
                    }
                    bReload.setOnClickListener {
                        reloadData()
                    }
                }
            }
        }
    }

    private class ItemViewHolder(val binding: NotificationRecyclerListItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class EmptyViewHolder(val binding: NoNotificationRecyclerListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
