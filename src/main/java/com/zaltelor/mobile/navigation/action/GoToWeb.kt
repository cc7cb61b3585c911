/*
 * NavigationAction holding a URL and a private title, and the title still counts in equals and
 * toString.
 */
package com.zaltelor.mobile.navigation.action

data class GoToWeb(
  val url: String,
  private val title: String
) : NavigationAction()
