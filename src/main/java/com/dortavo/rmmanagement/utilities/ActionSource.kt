/*
 * Plain enum of four constants, carrying no values or behaviour.
 */
package com.dortavo.rmmanagement.utilities

enum class ActionSource {
    PROPERTY_IMAGES,
    DOCUMENT_IMAGES,
    CREATE_LEAD,
    LEAD_DETAIL
}
