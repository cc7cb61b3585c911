/*
 * Reads the IDs of dismissed offers calls to action from the key-value store, returning an empty
 * set when nothing is stored.
 */
package com.zaltelor.mobile.report.domain

import com.zaltelor.mobile.core.utils.KeyValueStore

class DismissedOffersSourceImpl(
    private val userPreferences: KeyValueStore
) : DismissedOffersSource {

    /**
     * @return IDs of the dismissed offers CTAs.
     */
    override fun loadDismissedOffers(): Set<String> {
        return userPreferences.getStringSet(DISMISSED_OFFERS_CTAS_KEY, emptySet()).orEmpty()
    }

    companion object {
        /**
         * This literal is repeated in DismissedOffersWriterImpl; both must stay equal, or written
         * IDs are never read back.
         */
        private const val DISMISSED_OFFERS_CTAS_KEY = "com.zaltelor.mobile.report.dismissed_offers_ctas"
    }

}
