package com.zaltelor.mobile.protect.url

import com.zaltelor.mobile.document.UrlProvider2

/**
 * Appended directly to the base URL with no slash, so url must end with one.
 */
private const val PROTECT_PATH = "protect"
/**
 * Built from PROTECT_PATH so both pages stay under the same segment.
 */
private const val BENEFITS_PAGE = "$PROTECT_PATH/benefits"

internal class ProtectUrlProviderImpl(private val urlProvider: UrlProvider2) : ProtectUrlProvider {

  /**
   * Read through on every access, so a host change in UrlProvider2 is seen at once.
   */
  override val host: String
    get() = urlProvider.host

  override val url: String
    get() = "${urlProvider.url}$PROTECT_PATH"

  override val benefitsUrl: String
    get() = "${urlProvider.url}$BENEFITS_PAGE"
}
