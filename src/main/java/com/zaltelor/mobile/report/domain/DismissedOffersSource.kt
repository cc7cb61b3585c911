/*
 * Contract for reading the set of dismissed offer IDs.
 */
package com.zaltelor.mobile.report.domain

interface DismissedOffersSource {
    fun loadDismissedOffers(): Set<String>
}
