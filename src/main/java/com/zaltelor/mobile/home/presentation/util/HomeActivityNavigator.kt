/*
 * A single contract: a replaceable list of NavigationWithResult entries and a Boolean intent
 * handler.
 */
package com.zaltelor.mobile.home.presentation.util

import android.content.Intent
import com.zaltelor.mobile.core.utils.navigation.NavigationWithResult

/**
 * What HomeActivity needs from its screen navigator beyond Navigator: the navigation interceptors
 * of the current menu, and the handling of the intent the activity was started with.
 */
interface HomeActivityNavigator {
    /**
     * Declared var, so implementations must accept a whole new list being assigned.
     */
    var menuItems: List<NavigationWithResult>

    /**
     * Returns false when no route accepts the intent.
     */
    fun handleIntent(intent: Intent): Boolean
}
