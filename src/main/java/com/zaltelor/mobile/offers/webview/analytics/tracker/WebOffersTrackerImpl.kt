package com.zaltelor.mobile.offers.webview.analytics.tracker

import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.offers.WebOfferData
import com.zaltelor.mobile.document.WebOfferTracker

/**
 * Forwards each tracker call unchanged to the app's WebOfferTracker; it extends DisposableViewModel, but
 * none of the methods shown here use its disposal behaviour.
 */
class WebOffersTrackerImpl(
    private val webOffersAnalytics: WebOfferTracker
) : DisposableViewModel(), WebOffersTracker {

    override fun trackUrlOpened(offerData: WebOfferData, url: String) =
        webOffersAnalytics.trackWebviewStarted(offerData, url)

    override fun trackRedirect(
        offerData: WebOfferData,
        timeStamp: Long,
        originUrl: String,
        destinationUrl: String
    ) = webOffersAnalytics.trackWebviewProgressed(offerData, timeStamp, originUrl, destinationUrl)

    override fun trackOfferViewed(offerData: WebOfferData, timeStamp: Long) =
        webOffersAnalytics.trackWebviewClosed(offerData, timeStamp)
}
