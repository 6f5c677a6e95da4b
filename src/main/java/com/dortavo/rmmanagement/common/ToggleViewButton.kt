package com.dortavo.rmmanagement.common

// Has two buttons as an enum -
// One -> For Button - ONE
// Two -> For Button - TWO
enum class ToggleViewButton {
    /**
     * Only two values exist, so a when over them needs no else.
     */
    ONE, TWO
}
