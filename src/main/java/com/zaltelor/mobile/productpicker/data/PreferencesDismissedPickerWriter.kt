/*
 * Records dismissed ids by reading, extending and rewriting one string set in a KeyValueStore,
 * under the key PreferencesDismissedIdsReader reads.
 */
package com.zaltelor.mobile.productpicker.data

import com.zaltelor.mobile.core.utils.KeyValueStore

public class PreferencesDismissedPickerWriter(
  private val userPreferences: KeyValueStore,
) : DismissedPickerWriter {

  /**
   * Copies into a new mutable set, so the set returned by the store is not modified.
   */
  private fun readDismissedIds(): MutableSet<String> =
      userPreferences.getStringSet("com.zaltelor.mobile.offers.dismissed_pp_header",
          emptySet()).orEmpty().toMutableSet()

  override fun dismiss(id: String) {
    val dismissedIds = readDismissedIds()
    // A repeated id leaves the set unchanged, for example {a} plus a stays {a}.
    dismissedIds += id
    userPreferences.putStringSet("com.zaltelor.mobile.offers.dismissed_pp_header", dismissedIds)
  }
}
