/*
 * Navigates to a deep-link URI and returns false instead of throwing when no destination in the
 * graph matches.
 */
package com.zaltelor.mobile.core.binding

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

fun NavController.safeNavigate(
    uri: Uri,
    navOptions: NavOptions? = null,
    extras: Navigator.Extras? = null
): Boolean = try {
    navigate(uri, navOptions, extras)
    true
} catch (e: IllegalArgumentException) {
    false
}
