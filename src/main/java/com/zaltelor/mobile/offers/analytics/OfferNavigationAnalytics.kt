/*
 * Sends offers navigation events through segment, and the product-navigation click through
 * appsflyer as well. Card, hero and carousel clicks all go through trackContentClicked, differing
 * only in content type and carousel number. Optional values are added only when non-null, so
 * absent data gives a missing key rather than an empty value.
 */
package com.zaltelor.mobile.offers.analytics

import com.zaltelor.mobile.analytics.tracking.AnalyticsTracker
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper

class OfferNavigationAnalytics(private val segment: SegmentWrapper, private val appsflyer: AnalyticsTracker, ) {
  /**
   * buildMap yields a read-only map; carousel_number and destination_url appear only when
   * non-null, and the carousel number is sent as its decimal string.
   */
  private fun trackContentClicked(contentId: String, contentType: String, carouselNumber: Int?, source: String, destinationUrl: String?) {
    val params = buildMap {
      put("content_id", contentId)
      put("content_type", contentType)
      carouselNumber?.let { put("carousel_number", it.toString()) }
      put("source", source)
      destinationUrl?.let { put("destination_url", it) }
    }
    
    segment.track("fe_offers_navigation_content_clicked", params)
  }
  /**
   * Card clicks never carry a carousel number; the caller's sourceContentType is sent as
   * "content_type".
   */
  fun trackCardClicked(cardId: String, destinationUrl: String?, source: String, sourceContentType: String) = trackContentClicked(cardId, sourceContentType, null, source, destinationUrl)
  /**
   * A null carouselNumber marks a hero click, e.g. (id, null, url, src) sends content_type "hero",
   * while 2 sends "carousel" with carousel_number "2".
   */
  fun trackHeroOrCarouselClicked(cardId: String, carouselNumber: Int?, destinationUrl: String?, source: String) = trackContentClicked(cardId, if (carouselNumber == null) "hero" else "carousel", carouselNumber, source, destinationUrl)
  /**
   * Uses the same event name as content clicks, told apart only by content_type "intro" with no
   * other keys.
   */
  fun trackIntroViewed() = segment.track("fe_offers_navigation_content_clicked", mapOf("content_type" to "intro"))
  fun trackNotificationClicked(id: String, url: String, ctaCopy: String?) {
    val attributes = mutableMapOf<String, String>()
	    attributes["notification_id"] = id
	    attributes["destination_url"] = url
	    ctaCopy?.let { attributes["cta_copy"] = ctaCopy }
    segment.track("fe_offers_navigation_notification_clicked", attributes)
  }
  
  fun trackNotificationDismissed(id: String, destinationUrl: String?, ctaCopy: String?) {
	val attributes = mutableMapOf<String, String>()
	attributes["notification_id"] = id
	destinationUrl?.let { attributes["destination_url"] = destinationUrl }
	ctaCopy?.let { attributes["cta_copy"] = ctaCopy }
    segment.track("fe_offers_navigation_notification_dismissed", attributes)
  }
  
  fun trackProductNavigationError(errorMessage: String?) {
	val attributes = mutableMapOf<String, String>()
	errorMessage?.let { attributes["error_message"] = it }
	    
	segment.track("fe_error_product_navigation_logged", attributes)
  }
  
  fun trackOffersHomeNavigated() {
    segment.screen("/offers")
  }
  
  fun trackProductNavigationClicked(verticalId: String) {
    val attributes = hashMapOf<String, String>()
    attributes["vertical"] = verticalId
    segment.track("fe_product_navigation_clicked", attributes)
    // The same filled map is passed to both trackers.
    appsflyer.trackEvent("fe_product_navigation_clicked", attributes)
  }
}
