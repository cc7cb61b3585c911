/*
 * Base of the bottom bar item models, holding position, ids, launch arguments, an optional
 * alternative destination and analytics data; subclasses override the open properties with their
 * own values.
 */
package com.zaltelor.mobile.design.bottomnavigation.model

import android.os.Bundle
import com.zaltelor.mobile.analytics.NavigationAnalyticsData

sealed class NavigationItem(
    position: Int = -1,
    navigationId: Int = 0,
    menuItemId: String? = "",
    title: String? = "",
    hasBadge: Boolean = false,
    localArguments: Bundle? = null,
    alternativeDestination: Int? = null,
    alternativeDestArguments: Bundle? = null,
    destination: NavigationAnalyticsData
) {
    open val position: Int = position
    open val navigationId: Int = navigationId
    open val menuItemId: String? = menuItemId

    // Derived from the item's current content on every access
    val itemId: Int
        get() = hashCode()
    /**
     * For both subclasses shown, this bundle carries navigationItemId.
     */
    val arguments: Bundle? = localArguments
    open val alternativeDestination: Int? = alternativeDestination
    open val alternativeDestArguments: Bundle? = alternativeDestArguments
    val destination: NavigationAnalyticsData = destination
}
