/*
 * Event asking to open a URL outside the app, optionally in a custom tab.
 */
package com.zaltelor.mobile.protect.presentation.view.model

class OpenExternalWeb(
    val url: String,
    val useCustomTab: Boolean) : NavigationEvent() {

  override fun toString() = "OpenExternalWeb(url=$url, useCustomTab=$useCustomTab)"

  override fun equals(other: Any?) = (this === other) || (other is OpenExternalWeb && url == other.url && useCustomTab == other.useCustomTab)

  override fun hashCode(): Int {
    var result = url.hashCode()
    val prime = 31
    // For example, useCustomTab true gives url.hashCode() * 31 + 1, and false gives url.hashCode()
    // * 31 + 0.
    result = result * prime + if (!useCustomTab) 0 else 1
    return result
  }
}
