/*
 * Reads the unused-credit toggle from the key-value store under a fixed key, giving false when
 * nothing is stored.
 */
package com.zaltelor.mobile.insights.mapper

import com.zaltelor.mobile.core.utils.KeyValueStore

public class SafetyBufferPreferences(
  private val preferences: KeyValueStore
) {
  public fun isUnusedCreditToggleEnabled(): Boolean {
    return preferences.getBoolean(key = "safety_buffer_unused_credit_toggle", default =
            false)
  }
}
