/*
 * NavigationAction holding an optional modal title and body, and either may be null.
 */
package com.zaltelor.mobile.navigation.action

data class GoToModal(
  val modalTitle: String?,
  val modalBody: String?
) : NavigationAction()
