/*
 * Abstract base callback that receives the position of a clicked item.
 */
package com.dortavo.rmmanagement.common

abstract class SimpleClickListener {
    abstract fun onClick(position: Int)
}
