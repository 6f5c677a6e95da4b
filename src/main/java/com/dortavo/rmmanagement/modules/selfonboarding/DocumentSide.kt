/*
 * Names the two faces of a document, front and back.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

enum class DocumentSide{
    FRONT,
    BACK
}
