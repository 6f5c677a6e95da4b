/*
 * Builds string adapters for spinners from the platform's simple item and dropdown layouts, and
 * attaches a selection callback that passes on the chosen text.
 */
package com.dortavo.rmmanagement.common

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

fun getSpinnerAdapter(context: Context, items: Array<String>): ArrayAdapter<String> {
    return ArrayAdapter(context, android.R.layout.simple_spinner_item, items).apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}

/**
 * Converts the list to an array and reuses the array overload.
 */
fun getSpinnerAdapter(context: Context, items: List<String>): ArrayAdapter<String> =
    getSpinnerAdapter(context, items.toTypedArray())

/**
 * Hands the selected item's text to onSelected; nothing happens when the selection is cleared.
 */
fun Spinner.setOnItemSelectedListener(onSelected: (String) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // A null parent makes Kotlin's nullable toString() yield the string "null" rather than
            // throw.
            onSelected(parent?.getItemAtPosition(position).toString())
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
