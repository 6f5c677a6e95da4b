/*
 * Callback contract the adapter uses to report a tapped row's position.
 */
package com.dortavo.rmmanagement.common

interface SimpleRecyclerViewClickListener {
    fun onItemClick(position: Int)
}
