/*
 * What tapping a notification does; navigateToScreen compares against WEB's value.
 */
package com.dortavo.rmmanagement.utilities

enum class OnClickAction constructor(val value: String) {
    IN_APP("inApp"),
    WEB("web")
}
