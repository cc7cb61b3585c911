package com.zaltelor.mobile.universalnotifier.usecase

/** Tracks which banners the user has dismissed. */
interface DismissedBannerStore {
  /**
   * True once dismiss has been called with the same id; ids are compared exactly.
   */
  fun isDismissed(id: String): Boolean

  fun dismiss(id: String)
}
