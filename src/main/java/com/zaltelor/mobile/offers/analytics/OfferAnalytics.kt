/*
 * Sends ineligible-offer events through segment, reusing BaseOffersAnalytics.buildParams for the
 * vertical, search id and source keys and adding event-specific fields as strings. The screen view
 * and the unmatched-category event carry none of the shared keys.
 */
package com.zaltelor.mobile.offers.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper

class OfferAnalytics(private val segment: SegmentWrapper) {
  
  /**
   * Each constant's value, not its name, is what gets sent under the "cta" key.
   */
  enum class CtaProperty(val value: String) {
	CAROUSEL_HEADER("ineligible_header"),
    CAROUSEL_HEADER_VIEW_ALL("view_all_carousel_title"),
    CAROUSEL_END_VIEW_ALL_ITEM("view_all_carousel_end"),
    INELIGIBLE_LIST_PAGE_HEADER("view_all_page_header"),
    INELIGIBLE_DETAIL_PAGE("result_details")
  }
  
  fun trackIneligibleOfferClicked(verticalId: String, jobId: String, source: String, position: Int, categoryId: String, productName: String, ineligibleOffersCount: Int) {
	val params = BaseOffersAnalytics.ParamsFactory.buildParams(verticalId, jobId, source)
    // Position is reported one-based, so an offer at index 0 is sent as "1".
    params["offer_position"] = (position + 1).toString()
    params["category"] = categoryId
    params["product_name"] = productName
    params["ineligible_offers_count"] = ineligibleOffersCount.toString()
    
    segment.track("fe_offers_ineligible_offer_clicked", params)
  }
  fun trackIneligibleCtaClicked(verticalId: String, jobId: String, source: String, destinationUrl: String, ctaProperty: CtaProperty, ctaCopy: String, categoryId: String) {
    val params = BaseOffersAnalytics.ParamsFactory.buildParams(verticalId, jobId, source)
    params["destination_url"] = destinationUrl
    params["cta"] = ctaProperty.value
    params["cta_copy"] = ctaCopy
    params["category"] = categoryId
    
    segment.track("fe_offers_ineligible_offer_cta_clicked", params)
  }
  
  fun trackIneligibleResultsViewed(verticalId: String) {
    // For verticalId "v1" the screen path is "offers/v1/ineligible-results", with no leading
    // slash.
    val path = String.format("offers/%s/ineligible-results", verticalId)
    segment.screen(path)
  }
  
  fun trackUnmatchedCategory(categoryId: String) {
    // Sends a fixed single-key map holding only the category.
    segment.track("tech_offers_results_ineligible_unmatched_category", mapOf("category" to categoryId))
  }
}
