/*
 * Action kinds a call-to-action can take, parsed from strings. Matching is exact and
 * case-sensitive, and the deep link value is spelled without an underscore. Null or any unmatched
 * string maps to UNKNOWN.
 */
package com.zaltelor.mobile.design.offers.viewdata

enum class CtaType {
  DEEP_LINK,
  WEB,
  CONTENT,
  MODAL,
  NEXT_BEST_ACTION,
  UNKNOWN;

  companion object {
    fun fromString(value: String?): CtaType {
      return when (value) {
        "DEEPLINK" -> DEEP_LINK
        "WEB" -> WEB
        "CONTENT" -> CONTENT
        "MODAL" -> MODAL
        "NEXT_BEST_ACTION" -> NEXT_BEST_ACTION
        else -> UNKNOWN
      }
    }
  }
}
