package com.zaltelor.mobile.universalnotifier.model

/** Destination types mapped from the banner's destination_type value. */
enum class DestinationType {
  EXTERNAL_BROWSER,
  DEEPLINK,
  WEBVIEW,
  /**
   * Used for a missing or unrecognised destination_type.
   */
  UNKNOWN,
}
