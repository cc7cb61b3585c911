/*
 * Callback for a navigation result given as a key plus an optional value.
 */
package com.zaltelor.mobile.core.utils.navigation

interface NavigationResultListener {
    fun onNavigationResult(resultKey: String, resultValue: String? = null)
}
