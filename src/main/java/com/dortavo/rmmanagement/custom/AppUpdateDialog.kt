/*
 * Shows an update prompt built from one AppUpdateInfo: a title, version name and description, plus
 * a numbered list of feature lines in a RecyclerView. onCreate inflates the layout and calls
 * initializeViews, which attaches the adapter and then calls setupViews to fill the texts, store
 * the feature list and wire the buttons. The inner adapter reads the dialog's listToDisplay
 * directly, so the two share that field. Update opens the store page and logs an analytics event
 * but leaves the dialog open; Skip, shown only for optional updates, dismisses it.
 */
package com.dortavo.rmmanagement.custom

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.databinding.AppUpdateDialogBinding
import com.dortavo.rmmanagement.databinding.AppUpdateListItemBinding
import com.dortavo.rmmanagement.databinding.EmptyRecyclerListItemBinding
import com.dortavo.rmmanagement.models.AppUpdateInfo
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.show

class AppUpdateDialog(context: Context, private val appUpdateInfo: AppUpdateInfo) : Dialog(context) {
    private lateinit var binding: AppUpdateDialogBinding
    /**
     * Starts empty, so with no features the adapter shows its single placeholder row.
     */
    private var listToDisplay = listOf<String>()
    private var appInfoListAdapter: AppInfoListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = AppUpdateDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        initializeViews()
    }

    private fun initializeViews() {
        binding.run {
            appUpdateRecyclerList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            appInfoListAdapter = AppInfoListAdapter()
            appUpdateRecyclerList.adapter = appInfoListAdapter
            appUpdateRecyclerList.isNestedScrollingEnabled = true
            // Runs after the adapter is attached but still inside onCreate, before the list is
            // first laid out, so the list set below is read without a notify call.
            setupViews(appUpdateInfo)
        }
    }

    private fun setupViews(appUpdateInfo: AppUpdateInfo) {
        binding.run {
            if (appUpdateInfo.isOptional) buttonSkip.show() else buttonSkip.gone()
            // Replaces the setCancelable(false) from onCreate. An optional update can be closed by
            // back or an outside touch. A mandatory one cannot be closed by the user, since Skip
            // is hidden and Update does not dismiss.
            setCancelable(appUpdateInfo.isOptional)
            tvTitle.text = appUpdateInfo.title
            tvVersionName.text = appUpdateInfo.androidVersionName
            tvDescription.text = appUpdateInfo.description
            // A null features list leaves listToDisplay as it was, which is empty on first setup.
            appUpdateInfo.features?.let {
                listToDisplay = it
            }

            buttonSkip.setOnClickListener {
                dismiss()
            }

            buttonUpdate.setOnClickListener {
                // The store page is found from this app's own package name, and the language
                // parameter is fixed in the URL.
                val url = "https://play.google.com/store/apps/details?id=${context.packageName}&hl=it"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                context.startActivity(i)
                AnalyticsHelper.logEvent(AnalyticsEvent.UPDATE_APP_CLICK)
            }
        }
    }


    /**
     * Draws one row per feature string. An empty list gives one placeholder row instead.
     */
    inner class AppInfoListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // View types: 1 = list item, 2 = empty placeholder
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                1 -> {
                    val view =
                        AppUpdateListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ItemViewHolder(view)
                }

                else -> {
                    val view =
                        EmptyRecyclerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    HeaderViewHolder(view)
                }
            }
        }

        override fun getItemCount(): Int {
            // A list of 3 features gives 3 rows; an empty list still gives 1 row, the placeholder.
            return if (listToDisplay.isEmpty()) 1 else listToDisplay.size
        }

        override fun getItemViewType(position: Int): Int {
            // The type depends only on whether the list is empty, so every row in a given state
            // has the same type.
            return if (listToDisplay.isEmpty()) 2
            else 1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The placeholder holder has no data to bind.
            if (holder !is ItemViewHolder) return
            val item = listToDisplay[position]
            with(holder.binding) {
                // Numbering is 1-based: position 0 shows "1".
                tvSerialNumber.text = (position + 1).toString()
                tvAppUpdateInfo.text = item
            }
        }

        private inner class ItemViewHolder(val binding: AppUpdateListItemBinding) : RecyclerView.ViewHolder(binding.root) {}

        private inner class HeaderViewHolder(binding: EmptyRecyclerListItemBinding) : RecyclerView.ViewHolder(binding.root) {}


    }

}
