/*
 * Records a dismissed offer by reading the stored ID set, adding the new ID and writing the whole
 * set back under the shared key.
 */
package com.zaltelor.mobile.report.domain

import com.zaltelor.mobile.core.utils.KeyValueStore

class DismissedOffersWriterImpl(
    private val userPreferences: KeyValueStore
) : DismissedOffersWriter {

    private fun readDismissedOffers(): MutableSet<String> {
        // toMutableSet builds a new set, so the store's returned set is never changed in place.
        return userPreferences.getStringSet(DISMISSED_OFFERS_CTAS_KEY, emptySet()).orEmpty().toMutableSet()
    }

    override fun dismissOffer(id: String) {
        // Adding an ID already present leaves the set unchanged, though it is still written back.
        val offers = readDismissedOffers().apply { add(id) }
        userPreferences.putStringSet(DISMISSED_OFFERS_CTAS_KEY, offers)
    }

    companion object {
        private const val DISMISSED_OFFERS_CTAS_KEY = "com.zaltelor.mobile.report.dismissed_offers_ctas"
    }
}
