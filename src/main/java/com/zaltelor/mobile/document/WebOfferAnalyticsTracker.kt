/*
 * Reports offer webview events through the Segment wrapper. Each method starts from the same base
 * map built from the offer data, adds its own keys, and tracks the map under a fixed event name.
 * Every value is sent as a string.
 */
package com.zaltelor.mobile.document

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.offers.WebOfferData

class WebOfferAnalyticsTracker(private val segmentWrapper: SegmentWrapper) : WebOfferTracker {

    /**
     * search_id and vertical are always added. issuer, offer_id and product_id are left out when
     * null rather than sent empty. A new map is made per call, so keys from one event never carry
     * into another.
     */
    private fun buildEventParams(data: WebOfferData): MutableMap<String, String> =
        hashMapOf<String, String>().apply {
            put("search_id", data.searchId)
            put("vertical", data.verticalId)
            data.issuer?.let { put("issuer", it) }
            data.offerId?.let { put("offer_id", it) }
            data.productId?.let { put("product_id", it) }
        }

    override fun trackWebviewClosed(offerData: WebOfferData, duration: Long) {
        segmentWrapper.track(
            EVENT_NAME_FEB_PRODUCT_APPLY_WEBVIEW_CLOSED,
            buildEventParams(offerData).apply {
                // The duration is sent as its decimal text, so 1500 becomes "1500", in whatever
                // unit the caller used.
                put("webview_total_duration", duration.toString())
            }
        )
    }

    override fun trackWebviewProgressed(
        offerData: WebOfferData,
        duration: Long,
        originUrl: String,
        destinationUrl: String
    ) {
        // The origin and destination URLs are sent unchanged as screen names.
        val data = buildEventParams(offerData).apply {
            put("webview_step_duration", duration.toString())
            put("destination_screen", destinationUrl)
            put("origin_screen", originUrl)
        }
        segmentWrapper.track(
            EVENT_NAME_FEB_PRODUCT_APPLY_WEBVIEW_PROGRESSED,
            data
        )
    }

    override fun trackWebviewStarted(offerData: WebOfferData, url: String) {
        val data = buildEventParams(offerData).apply {
            put("destination_screen", url)
        }
        segmentWrapper.track(EVENT_NAME_FEB_PRODUCT_APPLY_WEBVIEW_STARTED, data)
    }

    override fun trackErrorLogged(
        offerData: WebOfferData,
        methodReceivedError: String,
        url: String?,
        errorCode: Int,
        isFatal: Boolean,
        errorMessage: String
    ) {
        val data = buildEventParams(offerData).apply {
            put("method", methodReceivedError)
            // The url key is omitted when null. isFatal becomes "true" or "false".
            url?.let { put("url", it) }
            put("error_code", errorCode.toString())
            put("is_fatal", isFatal.toString())
            put("error_message", errorMessage)
        }
        segmentWrapper.track(EVENT_ERROR_LOGGED_APPLY, data)
    }

    companion object {
        private const val EVENT_ERROR_LOGGED_APPLY = "fe_error_logged_apply"
        private const val EVENT_NAME_FEB_PRODUCT_APPLY_WEBVIEW_CLOSED =
            "fe_product_apply_webview_closed"
        private const val EVENT_NAME_FEB_PRODUCT_APPLY_WEBVIEW_PROGRESSED =
            "fe_product_apply_webview_progressed"
        private const val EVENT_NAME_FEB_PRODUCT_APPLY_WEBVIEW_STARTED =
            "fe_product_apply_webview_started"
    }
}
