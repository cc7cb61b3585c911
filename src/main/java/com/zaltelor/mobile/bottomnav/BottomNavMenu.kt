package com.zaltelor.mobile.bottomnav

import com.zaltelor.mobile.bottomnav.item.MenuItem2

class BottomNavMenu(private val getBottomNavMenuItemsUseCase: BottomNavMenuItemsSource) {

    fun getMenuItems(): List<MenuItem2> =
        getBottomNavMenuItemsUseCase.getMenuItems()

    // Items that do not fit in the bottom bar, starting with the slot taken by the overflow entry.
    fun getOverflowItems(): List<MenuItem2> {
        val menuItems = getMenuItems()
        return if (menuItems.size > MAX_BOTTOM_BAR_SIZE) {
            // With 7 items this returns indices 4 to 6: the bar keeps the first 4 and gives its
            // fifth slot to the overflow entry.
            menuItems.subList(MAX_BOTTOM_BAR_SIZE - 1, menuItems.size)
        } else {
            // Five or fewer items all fit, so there is no overflow.
            emptyList()
        }
    }

    fun hasProtectItem(): Boolean =
        getMenuItems().any { it is MenuItem2.Protect }

    private companion object {
        const val MAX_BOTTOM_BAR_SIZE = 5
    }
}
