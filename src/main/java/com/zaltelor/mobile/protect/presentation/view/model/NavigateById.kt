package com.zaltelor.mobile.protect.presentation.view.model

/**
 * The protected constructor leaves navigationId at 0; the public constructor sets it, and the private
 * setter keeps it from being changed outside the class.
 */
class NavigateById protected constructor() : NavigationEvent() {

  var navigationId: Int = 0
    private set

  constructor(navigationId: Int) : this() {
    this.navigationId = navigationId
  }

  override fun toString() = "Navigate(id=$navigationId)"

  /**
   * Equality and hashing depend only on navigationId, so two instances with the same id are
   * interchangeable.
   */
  override fun equals(other: Any?) = (this === other) || (other is NavigateById && navigationId == other.navigationId)

  override fun hashCode() = navigationId
}
