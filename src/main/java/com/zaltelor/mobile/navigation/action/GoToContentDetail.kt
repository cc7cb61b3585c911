/*
 * NavigationAction value holding a content URL, content identifier and source string.
 */
package com.zaltelor.mobile.navigation.action

data class GoToContentDetail(
  val contentUrl: String,
  val contentId: String,
  val source: String
) : NavigationAction()
