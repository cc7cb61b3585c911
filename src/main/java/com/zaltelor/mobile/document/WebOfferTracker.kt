/*
 * Describes reporting for an offer webview: its start, each step from one URL to another, its
 * close, and errors. Each call is keyed by the offer's data.
 */
package com.zaltelor.mobile.document

import com.zaltelor.mobile.core.offers.WebOfferData

interface WebOfferTracker {
    fun trackWebviewStarted(offerData: WebOfferData, url: String)
    fun trackWebviewProgressed(
        offerData: WebOfferData,
        duration: Long,
        originUrl: String,
        destinationUrl: String
    )

    fun trackWebviewClosed(
        offerData: WebOfferData,
        duration: Long
    )

    fun trackErrorLogged(
        offerData: WebOfferData,
        methodReceivedError: String,
        url: String?,
        errorCode: Int,
        isFatal: Boolean,
        errorMessage: String
    )
}
