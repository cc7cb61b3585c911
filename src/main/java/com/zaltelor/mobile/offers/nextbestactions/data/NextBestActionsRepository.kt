package com.zaltelor.mobile.offers.nextbestactions.data

import com.zaltelor.mobile.offers.nextbestactions.domain.data.NextBestActionsData
import j.b.y

interface NextBestActionsRepository {

    /**
     * Returns a y, so nothing is fetched until a subscriber arrives.
     */
    fun getNextBestActions(path: String): y<NextBestActionsData>
}
