/*
 * Mutable data class pairing a title with a message, compared by value.
 */
package com.dortavo.rmmanagement.models

data class CommonDataObjectTypeOne(var title:String, var message:String)
