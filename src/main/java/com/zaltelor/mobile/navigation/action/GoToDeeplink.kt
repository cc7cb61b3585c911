/*
 * NavigationAction value pairing a deep link string with the source string.
 */
package com.zaltelor.mobile.navigation.action

data class GoToDeeplink(
  val deepLink: String,
  val source: String
) : NavigationAction()
