package com.dortavo.rmmanagement.custom

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.dortavo.rmmanagement.databinding.SimpleCustomToastBinding

object CustomViewHelper {
    fun showToastForTask(parent: ViewGroup, toastText: String, toastDuration: Int = Toast.LENGTH_LONG) {
        // attachToRoot is false, so the view is not added to parent; parent only supplies context
        // and layout params. Each call inflates its own local binding.
        val binding = SimpleCustomToastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.toastTextView.text = toastText
        with (Toast(parent.context)) {
            duration = toastDuration
            view = binding.root
            setGravity(Gravity.TOP, 0, 0)
            show()
        }

    }
}
