package com.dortavo.rmmanagement.custom

import com.dortavo.rmmanagement.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose top corners are rounded by its theme.
 */
open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
}
