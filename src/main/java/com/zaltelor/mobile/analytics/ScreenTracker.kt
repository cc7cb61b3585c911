/*
 * Declares tracking of a named screen and of the app going to background.
 */
package com.zaltelor.mobile.analytics

interface ScreenTracker {
    fun trackScreen(screenName: String)

    fun trackAppBackground()
}
