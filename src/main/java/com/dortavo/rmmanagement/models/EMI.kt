/*
 * Parcelable holder of loan tenure, interest rate and amount, each defaulting to zero.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class EMI(var tenure: Int = 0,
          var rateOfInterest: Float = 0.0f,
          var loanAmount: Int = 0) : Parcelable
