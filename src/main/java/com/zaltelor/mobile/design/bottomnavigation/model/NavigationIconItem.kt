/*
 * Models an icon entry of the bottom bar, as shown by NavigationItemView, with a drawable
 * resource, an optional icon URL and an optional alternative destination.
 */
package com.zaltelor.mobile.design.bottomnavigation.model

import android.os.Bundle
import com.zaltelor.mobile.analytics.NavigationAnalyticsData

data class NavigationIconItem(
    override val position: Int,
    override val navigationId: Int,
    override val menuItemId: String,
    val title: String,
    val hasBadge: Boolean,
    val icon: Int,
    val iconUrl: String? = null,
    private val localArguments: Bundle? = null,
    override val alternativeDestination: Int? = null,
    override val alternativeDestArguments: Bundle? = null
) : NavigationItem(
    destination = NavigationAnalyticsData(menuItemId, position + 1, title),
    // The given bundle, or a new one, is tagged with the menu item id
    localArguments = (localArguments ?: Bundle()).apply {
        /**
         * The caller's bundle is changed in place, not copied, and any navigationItemId already in
         * it is overwritten.
         */
        this.putString("navigationItemId", menuItemId)
    }
)
