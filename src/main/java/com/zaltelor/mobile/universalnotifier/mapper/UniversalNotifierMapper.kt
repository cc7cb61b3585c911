/*
 * Converts the API response DTOs into domain models. Banner fields are copied unchanged, except
 * the destination type string, which becomes a DestinationType enum.
 */
package com.zaltelor.mobile.universalnotifier.mapper

import com.zaltelor.mobile.universalnotifier.dto.BannerDto
import com.zaltelor.mobile.universalnotifier.dto.UniversalNotifierDto
import com.zaltelor.mobile.universalnotifier.model.BannerData
import com.zaltelor.mobile.universalnotifier.model.DestinationType
import com.zaltelor.mobile.universalnotifier.model.UniversalNotifierData

class UniversalNotifierMapper {

  fun mapUniversalNotifier(dto: UniversalNotifierDto): UniversalNotifierData =
    UniversalNotifierData(banner = mapBanner(dto.banner))

  /**
   * A missing banner maps to null, so UniversalNotifierData.banner stays null instead of failing.
   */
  private fun mapBanner(dto: BannerDto?): BannerData? =
    dto?.let {
      BannerData(
        id = it.id,
        variantId = it.variantId,
        title = it.title,
        message = it.message,
        ctaText = it.ctaText,
        ctaTextAnalytics = it.ctaTextAnalytics,
        destination = it.destination,
        destinationType = mapDestinationType(it.destinationType),
        webViewTitle = it.webViewTitle,
      )
    }

  /**
   * Matching is exact and case-sensitive: null, empty or unlisted values such as "WebView" all
   * fall to UNKNOWN, so new server values never throw.
   */
  private fun mapDestinationType(type: String?): DestinationType =
    when (type) {
      "external_browser" -> DestinationType.EXTERNAL_BROWSER
      "deeplink" -> DestinationType.DEEPLINK
      "webview" -> DestinationType.WEBVIEW
      else -> DestinationType.UNKNOWN
    }
}
