/*
 * Callback that receives the selected MetaDataDTO items as one list.
 */
package com.dortavo.rmmanagement.common

import com.dortavo.rmmanagement.models.MetaDataDTO

interface OnCompleteWithValueListenerArrayList {
    fun onComplete(selectedItem: ArrayList<MetaDataDTO>)
}
