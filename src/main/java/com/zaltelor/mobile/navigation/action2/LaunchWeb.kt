/*
 * Navigation request that opens the given URL in a web view.
 */
package com.zaltelor.mobile.navigation.action2

data class LaunchWeb(
    val url: String
) : NavigationAction()
