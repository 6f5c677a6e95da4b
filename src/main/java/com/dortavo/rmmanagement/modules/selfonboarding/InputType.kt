/*
 * Two-value flag marking input as MANUAL or AUTO.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

enum class InputType {
    MANUAL,
    AUTO
}
