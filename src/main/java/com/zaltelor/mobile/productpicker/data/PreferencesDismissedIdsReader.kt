/*
 * Reads dismissed ids from a KeyValueStore string set under the key
 * PreferencesDismissedPickerWriter writes, and turns a missing or null set into an empty one.
 */
package com.zaltelor.mobile.productpicker.data

import com.zaltelor.mobile.core.utils.KeyValueStore

public class PreferencesDismissedIdsReader(
  private val userPreferences: KeyValueStore,
) : DismissedIdsReader {

  override fun getDismissedIds(): Set<String> =
      userPreferences.getStringSet("com.zaltelor.mobile.offers.dismissed_pp_header", emptySet()).orEmpty()
}
