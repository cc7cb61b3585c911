package com.zaltelor.mobile.offers.webview.analytics.tracker

import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.offers.WebOfferData
import com.zaltelor.mobile.document.WebOffersAnalytics

/**
 * Forwards each tracker call unchanged to WebOffersAnalytics; it extends DisposableViewModel, but
 * none of the methods shown here use its disposal behaviour.
 */
internal class WebOffersTrackerImpl(
    private val webOffersAnalytics: WebOffersAnalytics
) : DisposableViewModel(), WebOffersTracker {

    override fun trackUrlOpened(offerData: WebOfferData, url: String) =
        webOffersAnalytics.trackUrlOpened(offerData, url)

    override fun trackRedirect(
        offerData: WebOfferData,
        timeStamp: Long,
        originUrl: String,
        destinationUrl: String
    ) = webOffersAnalytics.trackRedirect(offerData, timeStamp, originUrl, destinationUrl)

    override fun trackOfferViewed(offerData: WebOfferData, timeStamp: Long) =
        webOffersAnalytics.trackOfferViewed(offerData, timeStamp)
}
