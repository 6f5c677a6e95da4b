/*
 * Shows the onboarding document checklist as a header row followed by one row per document.
 * Tapping a row opens DocumentCollectionMainActivity, and the returned document replaces the entry
 * of the same type, both in soDocuments and in the shared onboarding data for the current source.
 * Next needs at least one verified document. It then stores soDocuments on the co-applicant or on
 * SelfOnBoardingHelper.selfOnBoardingData and moves on to PersonalDetailTwoFragment. Set source
 * before the view is created, because the adapter picks its header text when it is constructed.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.DocumentRecyclerViewItemBinding
import com.dortavo.rmmanagement.databinding.FragmentSoinitialDocumentBinding
import com.dortavo.rmmanagement.databinding.SimpleRecyclerViewHeaderItemBinding
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.documentcollection.DocumentCollectionMainActivity
import com.dortavo.rmmanagement.modules.selfonboarding.coapplicant.AddCoApplicantMainActivity
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.getActivityAsContext

class SOInitialDocumentFragment : Fragment() {

	private var _binding: FragmentSoinitialDocumentBinding? = null
	/**
	 * Valid only between onCreateView and onDestroy, when _binding is set; reading it at any other
	 * time throws a NullPointerException.
	 */
	private val binding get() = _binding!!

	private lateinit var documentListAdapter: DocumentListAdapter

	private var fragmentInteractionListener: SelfOnBoardingFragmentInteractionListener? = null
	/**
	 * The one list that the adapter rows, the verified count and the Next step all read; the
	 * result callback replaces its entries in place by document type.
	 */
	private var soDocuments: ArrayList<SODocument> = SelfOnBoardingHelper.getDocumentList()

	/**
	 * Decides which host activity the code casts to (AddCoApplicantMainActivity or
	 * SelfOnBoardingMainActivity) and which data store receives the documents.
	 */
	var source = OnBoardingSource.PRIMARY_APPLICANT

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		_binding = FragmentSoinitialDocumentBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		// Only the primary flow tells the listener, and only while the fragment is visible; the
		// co-applicant flow just sets the activity title.
		if (source == OnBoardingSource.PRIMARY_APPLICANT) {
			if (this.isVisible) {
				fragmentInteractionListener?.fragmentDidLoad(this)
			}
		} else if (source == OnBoardingSource.CO_APPLICANT) {
			activity?.title = AddCoApplicantMainActivity.Screen.CA_INITIAL_DOCUMENT.title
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
		binding.apply {
			documentRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
			documentListAdapter = DocumentListAdapter()
			documentRecyclerView.adapter = documentListAdapter
			documentListAdapter.notifyDataSetChanged()

			buttonNext.setOnClickListener {
				onNextPressed()
			}
		}
	}

	private fun onNextPressed() {
		val verifiedDocuments = getAttachedDocumentCount()
		// With two verified documents the count is 2 and the flow goes on; with none, only the
		// dialog is shown and nothing is stored.
		if (verifiedDocuments < 1) {

			val dialogHelper = DialogHelper(this.getActivityAsContext())
			dialogHelper.addTitle("Hi There!").addMessage("Please add at least 1 documents, then continue to the next process.")
				.addPositiveButton("Okay").show()

		} else {
			if (source == OnBoardingSource.CO_APPLICANT) {
				activity?.let {
					(it as AddCoApplicantMainActivity).apply {
						// The list is put on the co-applicant before the next screen is pushed, so
						// that screen sees the current documents.
						coApplicant?.soDocument = soDocuments

						// The next fragment is added on top of this one and the transaction goes
						// on the back stack, so pressing back returns to this list.
						supportFragmentManager.beginTransaction().setCustomAnimations(
							R.anim.move_right_in_activity,
							R.anim.move_left_out_activity,
							R.anim.move_left_in_activity,
							R.anim.move_right_out_activity
						).add(
							R.id.fragmentContainer,
							PersonalDetailTwoFragment.newInstance(null).apply {
								source = this@SOInitialDocumentFragment.source
							}, AddCoApplicantMainActivity.Screen.CA_INITIAL_DOCUMENT.tag
						).addToBackStack(AddCoApplicantMainActivity.Screen.CA_BASIC_INFO.tag).commit()
					}
				}
			} else {

				SelfOnBoardingHelper.selfOnBoardingData?.let {
					it.soDocument = soDocuments
				}

				activity?.let {
					(it as SelfOnBoardingMainActivity).apply {
						// An existing PersonalDetailTwoFragment is refreshed with populateData and
						// shown again rather than created a second time.
						if (doesFragmentExist(SelfOnBoardingMainActivity.Screen.PERSONAL_DETAIL_TWO.tag)) {
							val fragment = getFragmentByTag(SelfOnBoardingMainActivity.Screen.PERSONAL_DETAIL_TWO.tag) as? PersonalDetailTwoFragment
							fragment?.let {
								it.populateData()
								showFragment(it)
							}
						} else {
							initiateFragment(
								PersonalDetailTwoFragment.newInstance(
									activity as SelfOnBoardingMainActivity
								),
								SelfOnBoardingMainActivity.Screen.PERSONAL_DETAIL_TWO.tag,
								SelfOnBoardingMainActivity.Screen.INITIAL_DOCUMENTS_INPUT.tag,
								true
							)
						}
					}
				}
				// The listener hears of the switch only after the fragment transaction has been
				// requested.
				fragmentInteractionListener?.fragmentWillSwitch(
					this@SOInitialDocumentFragment,
					SelfOnBoardingMainActivity.Screen.PERSONAL_DETAIL_TWO
				)
			}
		}
	}

	private fun getAttachedDocumentCount(): Int {
		// Counts only entries whose isVerified is true; for example, [verified, not verified,
		// verified] gives 2.
		return soDocuments.count {
			it.isVerified == true
		}
	}

	inner class DocumentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

		/**
		 * Chosen once, when the adapter is built; the result callback overwrites it after a
		 * document comes back verified.
		 */
		var topHeaderText: String = if (source == OnBoardingSource.CO_APPLICANT) {
			getString(R.string.least_1_of_documents)
		} else {
			getString(R.string.least_1_of_documents_below)
		}

		inner class HeaderViewHolder(val binding: SimpleRecyclerViewHeaderItemBinding) : RecyclerView.ViewHolder(binding.root)

		inner class ItemViewHolder(val binding: DocumentRecyclerViewItemBinding) : RecyclerView.ViewHolder(binding.root)

		/**
		 * View type 0 inflates the header and every other type inflates a document row, matching
		 * getItemViewType.
		 */
		override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
			return when (itemType) {
				0 -> {
					HeaderViewHolder(
						SimpleRecyclerViewHeaderItemBinding.inflate(
							LayoutInflater.from(parent.context), parent, false
						)
					)
				}

				else -> {
					ItemViewHolder(
						DocumentRecyclerViewItemBinding.inflate(
							LayoutInflater.from(parent.context), parent, false
						)
					)
				}

			}
		}

		// Position 0 is the header, so documents start at position 1
		private fun getDocumentForPosition(position: Int): SODocument? {
			return soDocuments[(position - 1)]
		}

		override fun getItemCount(): Int {
			// One extra row for the header; an empty list still gives 1, so only the header shows.
			return soDocuments.size + 1
		}

		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			if (holder is HeaderViewHolder) {
				holder.binding.defaultItemLabel.text = topHeaderText
			} else if (holder is ItemViewHolder) {

				val documentModel = getDocumentForPosition(position)

				holder.binding.apply {
					// A verified document gets a check on green; any other gets a plus on blue.
					documentModel?.let { document ->
						tvDocumentName.text = document.name

						if (document.isVerified) {
							ivDocumentIndicator.setImageDrawable(ContextCompat.getDrawable(appInstance, R.drawable.ic_checked))
							ivDocumentIndicator.background = ContextCompat.getDrawable(appInstance, R.drawable.circle_green)
						} else {
							ivDocumentIndicator.setImageDrawable(ContextCompat.getDrawable(appInstance, R.drawable.ic_plus))
							ivDocumentIndicator.background = ContextCompat.getDrawable(appInstance, R.drawable.circle_blue)
						}
					}

					// The listener keeps the documentModel from this bind. It sets the static
					// mobileNumber on DocumentCollectionMainActivity before launching, and falls
					// back to "NA" when no number is known.
					root.setOnClickListener {

						val intent = Intent(activity, DocumentCollectionMainActivity::class.java)
						// The row's type is turned into a DocumentType and passed as
						// "selectedDocument"; with no model, the intent goes without it.
						documentModel?.let { soDocument ->
							intent.putExtra("selectedDocument", DocumentType.get(soDocument.type))
						}

						if (source == OnBoardingSource.CO_APPLICANT) {

							activity?.let {
								DocumentCollectionMainActivity.mobileNumber =
									(it as AddCoApplicantMainActivity).coApplicant?.mobileNumber ?: "NA"
							}

						} else {

							DocumentCollectionMainActivity.mobileNumber =
								SelfOnBoardingHelper.selfOnBoardingData?.primaryMobileNumber ?: "NA"

						}

						openActivityResult.launch(intent)

					}
				}
			}
		}

		override fun getItemViewType(position: Int): Int {
			return when (position) {
				0 -> 0
				else -> 1
			}
		}
	}

	/**
	 * Registered in a property initializer, so registration happens while the fragment is being
	 * constructed, before it is created, as the Activity Result API requires.
	 */
	private val openActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) { result ->
		if (result.resultCode == Activity.RESULT_OK) {
			val intent: Intent? = result.data
			if (intent != null) {

				// The returned intent must carry an SODocument under "soDocumentData"; the !!
				// throws if it is absent.
				val modifiedSODocument = intent
					.getParcelableExtra<Parcelable>("soDocumentData")!! as SODocument

				// The first shared entry with the same type is swapped for the returned document;
				// if no type matches, the shared data stays unchanged.
				if (source == OnBoardingSource.PRIMARY_APPLICANT) {
					SelfOnBoardingHelper.selfOnBoardingData?.let {
						it.soDocument.firstOrNull { document ->
							document.type == modifiedSODocument.type
						}?.let { modifiedDocument ->
							it.soDocument[it.soDocument.indexOf(modifiedDocument)] = modifiedSODocument
						}
					}
				} else if (source == OnBoardingSource.CO_APPLICANT) {

					activity?.let {
						val coApplicant = (it as AddCoApplicantMainActivity).coApplicant
						coApplicant?.let {
							it.soDocument.firstOrNull { document ->
								document.type == modifiedSODocument.type
							}?.let { modifiedDocument ->
								it.soDocument[it.soDocument.indexOf(modifiedDocument)] = modifiedSODocument
							}
						}
					}

				}

				// If no local entry has the returned type, the callback returns early, and the
				// header and rows are not refreshed.
				soDocuments.firstOrNull {
					it.type == modifiedSODocument.type
				}?.let {
					soDocuments[soDocuments.indexOf(it)] = modifiedSODocument
				} ?: return@registerForActivityResult

				val verifiedDocuments = getAttachedDocumentCount()
				// Builds the header from the count: 1 gives "1 document is verified. You can
				// continue now." and 3 gives "3 documents is verified. You can continue now."
				if (verifiedDocuments > 0) {
					val verifiedDocumentsString = if (verifiedDocuments < 1) "" else verifiedDocuments.toString() + " document${
						if (verifiedDocuments > 1) "s" else ""
					} is verified. You can continue now."
					documentListAdapter.topHeaderText = verifiedDocumentsString
				}

				documentListAdapter.notifyDataSetChanged()

			} else {

				// Reached when the result is OK but has no data; any result other than OK is
				// ignored without a message.
				DialogHelper(activity).addTitle("Failure")
					.addMessage(getString(R.string.something_went_wrong_collecting_your_document))
					.addPositiveButton("Okay").show()

			}
		}
	}

	companion object {
		/**
		 * The listener is kept in a field; callers set source on the returned instance separately.
		 */
		@JvmStatic
		fun newInstance(listener: SelfOnBoardingFragmentInteractionListener?): SOInitialDocumentFragment {
			return SOInitialDocumentFragment().apply {
				fragmentInteractionListener = listener
			}
		}
	}

}
