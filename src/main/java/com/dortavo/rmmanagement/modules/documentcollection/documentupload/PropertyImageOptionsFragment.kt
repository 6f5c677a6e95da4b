/*
 * Shows a vertical list of image options, marks each one as filled or still empty, and opens an
 * upload screen for the option the user taps. The host sets the public fields on the instance
 * before the view is created. initializeView then sets the heading from actionSource and builds an
 * adapter that reads propertyImages on every bind. A tap records the option's type in
 * DocumentUploadActivity.selectedDocumentType, then adds a PropertyImageUploadFragment on top of
 * this one, passing source, opportunityId, the option and applicantName. Callers use onDataChange
 * after changing propertyImages so that the indicators redraw.
 */
package com.dortavo.rmmanagement.modules.documentcollection.documentupload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentPropertyImageOptionsBinding
import com.dortavo.rmmanagement.databinding.PropertyImageRecyclerViewItemBinding
import com.dortavo.rmmanagement.models.DocumentImageOption
import com.dortavo.rmmanagement.models.MultiDocumentType
import com.dortavo.rmmanagement.models.getPropertyImageOptions
import com.dortavo.rmmanagement.utilities.ActionSource
import com.dortavo.rmmanagement.utilities.Source
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.hideKeyboard

class PropertyImageOptionsFragment : Fragment() {

    private var _binding: FragmentPropertyImageOptionsBinding? = null
    /**
     * Throws if it is read while _binding is null, that is, before onCreateView or after onDestroy
     * clears it.
     */
    private val binding get() = _binding!!

    var source: Source = Source.OTHER
    var actionSource: ActionSource = ActionSource.PROPERTY_IMAGES
    var opportunityId: String = "NA"
    /**
     * The adapter reads this property on every count and bind, so a new list or edited entries
     * only appear after onDataChange.
     */
    var propertyImages: ArrayList<DocumentImageOption> = getPropertyImageOptions()
    var applicantName: String = "NA"

    /**
     * Assigned in initializeView, so calling onDataChange before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageOptionListAdapter: ImageOptionListAdapter

    private inner class ImageOptionListAdapter :
        RecyclerView.Adapter<ImageOptionListAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(val binding: PropertyImageRecyclerViewItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(
                PropertyImageRecyclerViewItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        override fun getItemCount(): Int = propertyImages.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val image = propertyImages[position]
            with(holder.binding) {
                // If the type has no MultiDocumentType match, the text is set to null and the
                // label shows empty.
                tvImageTypeName.text = MultiDocumentType.get(image.type)?.value
                // An option with at least one image gets a green circle with a check, and an empty
                // one gets a blue circle with a plus. Both branches set the background and the
                // icon, so a recycled holder never keeps the previous row's look.
                if (image.images.isNotEmpty()) {
                    ivDocumentIndicator.background =
                        ContextCompat.getDrawable(
                            ivDocumentIndicator.context,
                            R.drawable.circle_green
                        )
                    ivDocumentIndicator.setImageDrawable(
                        ContextCompat.getDrawable(
                            ivDocumentIndicator.context,
                            R.drawable.ic_checked
                        )
                    )
                } else {
                    ivDocumentIndicator.background =
                        ContextCompat.getDrawable(
                            ivDocumentIndicator.context,
                            R.drawable.circle_blue
                        )
                    ivDocumentIndicator.setImageDrawable(
                        ContextCompat.getDrawable(
                            ivDocumentIndicator.context,
                            R.drawable.ic_plus
                        )
                    )
                }
                // The listener captures the option bound at this position, and rebinding the
                // holder replaces it.
                mainContainer.setOnClickListener {
                    DocumentUploadActivity.selectedDocumentType = image.type
                    activity?.run {
                        hideKeyboard()
                        // Uses add instead of replace, so this list stays underneath. The
                        // back-stack entry means going back pops the upload screen and shows this
                        // list again, using the second pair of animations.
                        supportFragmentManager.beginTransaction().setCustomAnimations(
                            R.anim.move_right_in_activity,
                            R.anim.move_left_out_activity,
                            R.anim.move_left_in_activity,
                            R.anim.move_right_out_activity
                        ).add(
                            R.id.fragmentContainer,
                            PropertyImageUploadFragment.newInstance().apply {
                                this.source = this@PropertyImageOptionsFragment.source
                                this.sfId = this@PropertyImageOptionsFragment.opportunityId
                                this.imageOption = image
                                this.applicantName = this@PropertyImageOptionsFragment.applicantName
                            },
                            DocumentUploadActivity.Screen.DOCUMENT_CATEGORY_UPLOAD.tag
                        )
                            .addToBackStack(DocumentUploadActivity.Screen.DOCUMENT_CATEGORY.tag)
                            .commit()
                    }
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPropertyImageOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is restored when the upload screen is popped off.
        activity?.setTitle(DocumentUploadActivity.Screen.DOCUMENT_CATEGORY.title)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeView()
    }

    private fun initializeView() {
        with(binding) {
            // Any actionSource other than these two shows the literal "NA".
            tvTitle.text = when (actionSource) {
                ActionSource.PROPERTY_IMAGES ->
                    getString(R.string.upload_property_images_hint1)
                ActionSource.DOCUMENT_IMAGES ->
                    getString(R.string.upload_document_images_hint1)
                else -> "NA"
            }
            // Leaves through the activity's normal back handling instead of removing the fragment
            // directly.
            buttonDone.setOnClickListener { activity?.onBackPressed() }
            propertyImagesRecyclerView.layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
            imageOptionListAdapter = ImageOptionListAdapter()
            propertyImagesRecyclerView.adapter = imageOptionListAdapter
            imageOptionListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Redraws every row from the current propertyImages after the caller has changed it.
     */
    fun onDataChange() {
        imageOptionListAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Takes no arguments, so the caller must assign the public fields on the returned instance
         * before it is shown.
         */
        fun newInstance(): PropertyImageOptionsFragment =
            PropertyImageOptionsFragment()
    }

}
