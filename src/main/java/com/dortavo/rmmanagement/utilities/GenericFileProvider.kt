/*
 * Subclasses AndroidX FileProvider without adding or overriding any behaviour.
 */
package com.dortavo.rmmanagement.utilities

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
