/*
 * Contract for recording one offer ID as dismissed.
 */
package com.zaltelor.mobile.report.domain

interface DismissedOffersWriter {
    fun dismissOffer(id: String)
}
