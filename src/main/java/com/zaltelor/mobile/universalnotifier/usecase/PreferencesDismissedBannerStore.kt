/*
 * Persists dismissed banner ids as one string set in preferences. Each check or dismissal rereads
 * the whole set, and ids are only ever added here.
 */
package com.zaltelor.mobile.universalnotifier.usecase

import com.zaltelor.mobile.core.utils.KeyValueStore

/** [DismissedBannerStore] backed by the user preferences. */
class PreferencesDismissedBannerStore(private val userPreferences: KeyValueStore) :
    DismissedBannerStore {

  override fun isDismissed(id: String): Boolean = loadDismissedBannerIds().contains(id)

  override fun dismiss(id: String) {
    // Read-modify-write: dismissing an already dismissed id writes an identical set.
    saveDismissedBannerIds(loadDismissedBannerIds() + id)
  }

  /**
   * orEmpty turns a null set into an empty one.
   */
  private fun loadDismissedBannerIds(): Set<String> =
      userPreferences.getStringSet(DISMISSED_BANNERS_KEY, emptySet()).orEmpty()

  private fun saveDismissedBannerIds(ids: Set<String>) =
      userPreferences.putStringSet(DISMISSED_BANNERS_KEY, ids)

  companion object {
    private const val DISMISSED_BANNERS_KEY = "com.zaltelor.mobile.universalnotifier.dismissed_banners"
  }
}
