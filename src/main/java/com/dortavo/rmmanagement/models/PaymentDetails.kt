package com.dortavo.rmmanagement.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One customer payment with its receipt, as the payment API sends and takes it (read and written
 * with Gson).
 */
@Parcelize
data class PaymentDetails(
    var paymentId: String? = null,
    var loanType: String? = null,
    var loanAccountNumber: String? = null,
    var paymentAmount: Double? = null,
    var paymentNature: String? = null,
    var paymentSubType: String? = null,
    var initialDateTime: String? = null,
    var statusMessage: String? = null,
    var receiptId: String? = null,
    var receiptNumber: String? = null
) : Parcelable
