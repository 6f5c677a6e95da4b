/*
 * Groups document images under one type string, starting with an empty list.
 */
package com.dortavo.rmmanagement.models

import java.util.ArrayList

class DocumentImageOption(var type: String = "NA", var images: ArrayList<DocumentImage> = ArrayList()) {
}
