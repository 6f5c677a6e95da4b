/*
 * Mutable image record holding id, type, name, URI and data, with set and uploaded flags that
 * default to false.
 */
package com.dortavo.rmmanagement.models

class DocumentImage {
    var imageId: String = "NA"
    var imageType: String = "NA"
    var imageName: String = "NA"
    var imageUri: String = "NA"
    var imageData: String = "NA"
    var isSet: Boolean = false
    var isUploaded: Boolean = false
}
