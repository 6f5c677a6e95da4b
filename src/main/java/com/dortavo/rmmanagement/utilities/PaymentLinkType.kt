/*
 * Payment link kinds, each with its request value and a user-facing description of when the
 * receipt gets created.
 */
package com.dortavo.rmmanagement.utilities

enum class PaymentLinkType constructor(val value: String, val desc: String) {
    STANDARD("standard", "Accept payment through card, net-banking, UPI etc. Receipt will get created immediately once payment is done."),
    UPI("upi", "Accept payment only through UPI apps. Receipt will get created after an hour once payment is done.")
}
