/*
 * Process-wide singleton that holds visit metadata and a shared MetaData. clearSelection unmarks
 * every item in the five lists and skips any list that is null.
 */
package com.dortavo.rmmanagement.modules.visits

import com.dortavo.rmmanagement.models.MetaData
import com.dortavo.rmmanagement.models.VisitMetaData

object VisitHelper {
    val visitData = VisitMetaData()
    /**
     * Declared var so the whole MetaData can be replaced; clearSelection acts on whichever
     * instance is current.
     */
    var metadata = MetaData()

    fun clearSelection() {
        metadata.zones?.forEach { it.isSelected = false }
        metadata.regions?.forEach { it.isSelected = false }
        metadata.clusters?.forEach { it.isSelected = false }
        metadata.branches?.forEach { it.isSelected = false }
        metadata.users?.forEach { it.isSelected = false }
    }
}
