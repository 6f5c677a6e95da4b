/*
 * Lists the keys of five DocumentType entries in the top-level mutable array primaryDocs.
 */
package com.dortavo.rmmanagement.models

import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType

var primaryDocs = arrayOf(
    DocumentType.AADHAR_CARD.key,
    DocumentType.PAN_CARD.key,
    DocumentType.DRIVER_LICENSE.key,
    DocumentType.VOTER_ID.key,
    DocumentType.PASSPORT.key
)
