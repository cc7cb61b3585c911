/*
 * Navigation request that opens a URL for the given vertical identifier.
 */
package com.zaltelor.mobile.navigation.action2

data class LaunchNextBestActions(
    val url: String,
    val verticalId: String
) : NavigationAction()
