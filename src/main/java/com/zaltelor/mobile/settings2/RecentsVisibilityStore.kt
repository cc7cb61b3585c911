/*
 * Declares a setter for whether the app should be hidden from recents.
 */
package com.zaltelor.mobile.settings2

interface RecentsVisibilityStore {
    fun setHideFromRecents(hide: Boolean)
}
