/*
 * Defines the analytics calls for an offer web view: URL opened, a timestamped redirect between
 * two URLs, and offer viewed.
 */
package com.zaltelor.mobile.offers.webview.analytics.tracker

import com.zaltelor.mobile.core.offers.WebOfferData

interface WebOffersTracker {

    fun trackUrlOpened(offerData: WebOfferData, url: String)

    fun trackRedirect(offerData: WebOfferData, timeStamp: Long, originUrl: String, destinationUrl: String)

    fun trackOfferViewed(offerData: WebOfferData, timeStamp: Long)
}
