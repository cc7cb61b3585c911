/*
 * Contract for sending a marketing consent choice as a Completable.
 */
package com.zaltelor.mobile.settings2

import io.reactivex.Completable

interface MarketingConsentUpdater {
    fun updateMarketingConsent(consent: Boolean): Completable
}
