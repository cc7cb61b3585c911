/*
 * Declares the one operation that supplies bottom-nav menu items.
 */
package com.zaltelor.mobile.bottomnav

import com.zaltelor.mobile.bottomnav.item.MenuItem2

interface BottomNavMenuItemsSource {
    fun getMenuItems(): List<MenuItem2>
}
