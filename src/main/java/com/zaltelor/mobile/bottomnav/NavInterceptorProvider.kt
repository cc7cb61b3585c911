/*
 * A fun interface, so a lambda from MenuItem2 to a NavigationWithResult or null can implement it.
 */
package com.zaltelor.mobile.bottomnav

import com.zaltelor.mobile.bottomnav.item.MenuItem2
import com.zaltelor.mobile.core.utils.navigation.NavigationWithResult

/**
 * Gives the navigation interceptor that a top-level menu item's navigation goes through, or null
 * when the item has none.
 */
fun interface NavInterceptorProvider {
    fun getNavInterceptor(menuItem: MenuItem2): NavigationWithResult?
}
