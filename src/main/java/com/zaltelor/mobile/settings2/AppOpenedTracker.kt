/*
 * Records and reports whether the app has already been opened.
 */
package com.zaltelor.mobile.settings2

interface AppOpenedTracker {
    fun isAppOpened(): Boolean
    fun markAppOpened()
}
