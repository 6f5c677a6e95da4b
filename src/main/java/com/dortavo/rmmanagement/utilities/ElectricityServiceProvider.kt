/*
 * Holds a state, its electricity service provider and a code.
 */
package com.dortavo.rmmanagement.utilities

class ElectricityServiceProvider constructor(
    val state: String,
    val serviceProvider: String,
    val code: String
) {
}
