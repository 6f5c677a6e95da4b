/*
 * Builds a new list of blank image slots for each document category: KYC, property, banking and
 * income. Each call returns its own list, so filling one list does not change the others.
 */
package com.dortavo.rmmanagement.models

fun getKYCDocumentImageOptions():ArrayList<DocumentImage>{
    val items = ArrayList<DocumentImage>()
    // Makes one slot per DocumentImageType constant, in declaration order, so a new constant adds
    // a new slot.
    for (item in DocumentImageType.values()){
        val option = DocumentImage()
        option.imageType = item.type
        items.add(option)
    }
    return items
}

/**
 * Property, banking and income each take a fixed subset of MultiDocumentType, in the order added
 * here.
 */
fun getPropertyImageOptions():ArrayList<DocumentImageOption>{
    val items = ArrayList<DocumentImageOption>()
    items.add(DocumentImageOption(MultiDocumentType.HOME.type))
    items.add(DocumentImageOption(MultiDocumentType.OFFICE.type))
    return items
}
fun getBankingImageOptions():ArrayList<DocumentImageOption>{
    val items = ArrayList<DocumentImageOption>()
    items.add(DocumentImageOption(MultiDocumentType.PASSBOOK_STATEMENT.type))
    items.add(DocumentImageOption(MultiDocumentType.INVESTMENT_PROOF.type))
    return items
}
fun getIncomeImageOptions():ArrayList<DocumentImageOption>{
    val items = ArrayList<DocumentImageOption>()
    items.add(DocumentImageOption(MultiDocumentType.SALARY_SLIP.type))
    items.add(DocumentImageOption(MultiDocumentType.ITR.type))
    items.add(DocumentImageOption(MultiDocumentType.KACHA_BILL_BOOK.type))
    items.add(DocumentImageOption(MultiDocumentType.FORM16.type))
    return items
}
