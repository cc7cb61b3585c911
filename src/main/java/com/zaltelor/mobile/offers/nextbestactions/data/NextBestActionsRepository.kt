package com.zaltelor.mobile.offers.nextbestactions.data

import com.zaltelor.mobile.offers.nextbestactions.domain.data.NextBestActionsData
import io.reactivex.Single

interface NextBestActionsRepository {

    /**
     * Returns a Single, so nothing is fetched until a subscriber arrives.
     */
    fun getNextBestActions(path: String): Single<NextBestActionsData>
}
