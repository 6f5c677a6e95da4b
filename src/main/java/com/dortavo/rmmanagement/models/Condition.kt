/*
 * Three-field data class with defaults of lso "userId", op "equals" and a new empty rso list.
 */
package com.dortavo.rmmanagement.models

import java.util.ArrayList

data class Condition(var lso: String = "userId", var op: String = "equals", var rso: ArrayList<String> = ArrayList())
