/*
 * Builds and sends analytics events for the offer detail screen. The apply tap goes to the
 * appsflyer tracker. Every other event starts from the shared parameters that
 * BaseOffersAnalytics.buildParams makes from a vertical, a job or journey id and the "list_detail"
 * screen; it adds its own keys and sends the map through segment. Optional values are added only
 * when non-null, so a missing issuer or eligibility leaves its key out instead of sending an empty
 * value.
 */
package com.zaltelor.mobile.offers.details.analytics

import com.zaltelor.mobile.analytics.tracking.AnalyticsTracker
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.offers.analytics.BaseOffersAnalytics
import com.zaltelor.mobile.offers.results.flags.ExperimentFlags

class OffersDetailsAnalytics(
    private val segment: SegmentWrapper,
    private val appsflyer: AnalyticsTracker,
    devAnalytics: CrashReporter,
    offersExperimentService: ExperimentFlags
) : BaseOffersAnalytics(segment, devAnalytics, offersExperimentService) {

    /**
     * Sends two events with the same parameter map, one named after the vertical and one generic.
     * The map always holds vertical, and holds label only when a provider is given.
     */
    fun trackApplyClicked(vertical: String, provider: String?) {
        val map = LinkedHashMap<String, String>()
        map["vertical"] = vertical
        if (provider != null) map["label"] = provider
        // For vertical "loans" the first event name becomes "fe_loans_apply_clicked".
        appsflyer.trackEvent(String.format("fe_%s_apply_clicked".format(vertical)), map, true)
        appsflyer.trackEvent("fe_product_apply_clicked", map, true)
    }

    fun trackExplainClicked(
        verticalId: String,
        eligibilityScore: String,
        jobId: String,
    ) {
        // buildParams returns a map that the apply block can write to; the score band and a fixed
        // explanation key are added to it.
        val params = BaseOffersAnalytics
            .buildParams(verticalId, jobId, "list_detail")
            .apply {
                this["score_band"] = eligibilityScore
                this["explanation"] = "eligibility_help"
            }

        segment.track("fe_explain_clicked", params)
    }

    fun trackPartnerInfoClicked(
        verticalId: String,
        jobId: String,
        issuer: String?,
        productName: String?,
        sectionTitle: String
    ) {
        val params = BaseOffersAnalytics
            .buildParams(verticalId, jobId, "list_detail")
            .apply {
                issuer?.let {
                    this["issuer"] = it
                }
                productName?.let {
                    this["product_name"] = it
                }
                this["section_title"] = sectionTitle
            }

        segment.track("fe_offers_list_detail_partner_info_clicked", params)
    }

    fun trackRatingClicked(
        verticalId: String,
        jobId: String,
        offerId: String,
        issuer: String?,
        productId: String,
        productName: String,
        eligibility: Double?,
        ratingScore: Double,
        ratingCount: Int,
        componentLocation: String
    ) {
        // Numbers are sent as strings via toString, so ratingScore 4.5 becomes "4.5" and
        // ratingCount 12 becomes "12"; rating_type is always "partner".
        val params = BaseOffersAnalytics
            .buildParams(verticalId, jobId, "list_detail")
            .apply {
                this["offer_id"] = offerId
                issuer?.let {
                    this["issuer"] = it
                }
                this["product_id"] = productId
                this["product_name"] = productName
                eligibility?.let {
                    this["eligibility"] = it.toString()
                }
                this["rating_type"] = "partner"
                this["rating_score"] = ratingScore.toString()
                this["rating_count"] = ratingCount.toString()
                this["location"] = componentLocation
            }

        segment.track("fe_offers_rating_clicked", params)
    }

    fun trackComponentViewed(
        verticalId: String,
        journeyId: String,
        offerId: String,
        issuer: String?,
        productId: String,
        partnerName: String?,
        eligibility: Double?,
        scrollDepth: Double,
        position: Int,
        componentName: String
    ) {
        // journeyId fills the same buildParams slot that the other methods give a jobId.
        val params = BaseOffersAnalytics
            .buildParams(verticalId, journeyId, "list_detail")
            .apply {
                this["offer_id"] = offerId
                issuer?.let { this["issuer"] = it }
                this["product_id"] = productId
                partnerName?.let { this["partner_name"] = it }
                eligibility?.let { this["eligibility"] = it.toString() }
                // scrollDepth and position are sent as their string forms, so 0.75 gives "0.75".
                this["scroll_depth"] = scrollDepth.toString()
                this["position"] = position.toString()
                this["component_name"] = componentName
            }

        segment.track("fe_offers_component_viewed", params)
    }

    fun trackScrollDepth(verticalId: String, depth: String, jobId: String) {
        // depth is already a string and is passed through unchanged.
        val params = BaseOffersAnalytics
            .buildParams(verticalId, jobId, "list_detail")
            .apply { this["depth"] = depth }

        segment.track("fe_offers_list_detail_scrolled", params)
    }
}
