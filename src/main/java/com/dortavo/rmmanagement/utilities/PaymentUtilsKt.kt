/*
 * Top-level constants for receipt handling: a key name and two messages for a payment that
 * succeeded while receipt creation or receipt-number retrieval failed; JvmName sets the Java
 * facade class name.
 */
@file:JvmName("PaymentUtilsKt")

package com.dortavo.rmmanagement.utilities

const val RECEIPT_DATA = "receiptData"

const val RECEIPT_CREATION_ERROR =
    "Payment was successful, but there was an error while creating Receipt for this payment. Please try again.\n" +
            "In case the receipt don't get generated automatically, then contact Admin for the same."

const val RECEIPT_NUMBER_ERROR =
    "Payment was successful and Receipt has been created successfully on Salesforce. But there was an error while fetching Receipt Number from the Salesforce. Please try again.\n" +
            "In case you don't see the final output, then contact Admin for the same."
