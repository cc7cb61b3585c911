/*
 * Navigation request that opens the given deep link, remembering which source asked.
 */
package com.zaltelor.mobile.navigation.action2

data class GoToDeepLink(
    val deepLink: String,
    val source: String
) : NavigationAction()
