/*
 * Reports whether any runtime permission in a given array is denied for the held context.
 * lacksPermissions stops at the first denied one and returns false for an empty array.
 */
package com.dortavo.rmmanagement.utilities

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

class PermissionsChecker(private val context: Context) {
    fun lacksPermissions(permissions: Array<String>): Boolean {
        for (permission in permissions) if (lacksPermission(permission)) return true
        return false
    }

    private fun lacksPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_DENIED
    }
}
