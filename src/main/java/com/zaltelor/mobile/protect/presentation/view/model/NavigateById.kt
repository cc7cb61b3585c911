package com.zaltelor.mobile.protect.presentation.view.model

/**
 * The protected constructor and the private setter leave navigationId at 0 unless it is set from
 * inside the class.
 */
class NavigateById protected constructor() : NavigationEvent() {

  var navigationId: Int = 0
    private set

  override fun toString() = "Navigate(id=$navigationId)"

  /**
   * Equality and hashing depend only on navigationId, so two instances with the same id are
   * interchangeable.
   */
  override fun equals(other: Any?) = (this === other) || (other is NavigateById && navigationId == other.navigationId)

  override fun hashCode() = navigationId
}
