/*
 * Names the four calculator screens, each with a string key and a screen title.
 */
package com.dortavo.rmmanagement.modules.calculators

enum class CalculatorScreen(val value: String, val displayText: String) {
    ELIGIBILITY("ELIGIBILITY", "Eligibility Calculator"),
    PREPAY("PREPAY", "Prepay Calculator"),
    EMI("EMI", "EMI Calculator"),
    DEFAULT("DEFAULT", "Calculators");

    companion object {
        /**
         * Exact, case-sensitive match on value. Any unknown key, for example "emi" or "null",
         * falls back to DEFAULT.
         */
        fun get(value: String): CalculatorScreen {
            for (currentKey in values()) {
                if (currentKey.value == value)
                    return currentKey
            }
            return DEFAULT
        }
    }
}
