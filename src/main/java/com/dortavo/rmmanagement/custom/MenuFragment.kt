/*
 * Bottom sheet that shows the menu layout. _binding holds the view from onCreateView until
 * onDestroy, and reading binding outside that span throws a NullPointerException.
 */
package com.dortavo.rmmanagement.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dortavo.rmmanagement.databinding.FragmentMenuBinding

class MenuFragment : RoundedBottomSheetDialogFragment() {
    private var _binding: FragmentMenuBinding? = null
    private val binding get() = _binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMenuBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding= null
    }
}
