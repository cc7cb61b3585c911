/*
 * Navigation event carrying a deep link string.
 */
package com.zaltelor.mobile.protect.presentation.view.model

class NavigateDeepLink(val deepLink: String) : NavigationEvent() {

  override fun toString() = "NavigateDeepLink(deepLink=$deepLink)"

  override fun equals(other: Any?) = (this === other) || (other is NavigateDeepLink && other.deepLink == deepLink)

  /**
   * Hash and equality both depend only on deepLink, so they stay consistent.
   */
  override fun hashCode() = deepLink.hashCode()
}
