/*
 * Screen for typing a value by hand for one search type and sending it back to the screen that
 * started it. It reads the search type and a pre-filled text from the launch extras. It shows the
 * text in an editable box under a hint built from the type's label. Add returns the edited text
 * under ITEM_VALUE with RESULT_OK. Cancel closes without setting a result, so the caller receives
 * RESULT_CANCELED.
 */
package com.dortavo.rmmanagement.modules.selfonboarding.searchnadd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityManualSearchNaddDialogBinding
import com.dortavo.rmmanagement.utilities.toEditable

class ManualSearchNAddDialog: AppCompatActivity() {
    private lateinit var binding: ActivityManualSearchNaddDialogBinding
    /**
     * Stays "NA" when the screen is started without extras or without an ITEM_VALUE string.
     */
    private var manualText = "NA"
    private var searchType: SearchNAddActivity.SearchType = SearchNAddActivity.SearchType.PROPERTY_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualSearchNaddDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let {
            // This is a hard cast, so any caller that passes extras must also put a SearchType
            // under ITEM_TYPE.
            searchType = it[SearchNAddActivity.ITEM_TYPE] as SearchNAddActivity.SearchType
            manualText = it.getString(SearchNAddActivity.ITEM_VALUE, "NA")
        }

        binding.etInputName.setText(manualText.toEditable())
        binding.tvManualInputHint.text = getString(R.string.manual_name_add_hint, searchType.value)

        binding.buttonAdd.setOnClickListener {
            val returnIntent = Intent()
            returnIntent.putExtra(SearchNAddActivity.ITEM_VALUE, binding.etInputName.text.toString())
            setResult(Activity.RESULT_OK, returnIntent)

            finish()
        }

        // No setResult here, so the launcher's callback sees a non-OK code and ignores the screen.
        binding.buttonCancel.setOnClickListener {
            finish()
        }
    }
}
