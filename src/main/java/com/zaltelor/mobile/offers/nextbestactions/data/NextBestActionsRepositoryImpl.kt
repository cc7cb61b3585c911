/*
 * Turns the offer repository's next best actions response into NextBestActionsData by passing the
 * emitted result through NextBestActionMapper on the computation scheduler.
 */
package com.zaltelor.mobile.offers.nextbestactions.data

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.nextbestactions.domain.data.NextBestActionsData
import com.zaltelor.mobile.offers.nextbestaction.mapper.NextBestActionMapper
import com.zaltelor.mobile.offers.repository.OfferRepository
import io.reactivex.Single

class NextBestActionsRepositoryImpl(
    private val repository: OfferRepository,
    private val mapper: NextBestActionMapper,
    private val schedulerProvider: SchedulerProvider
) : NextBestActionsRepository {

    /**
     * To get the next best actions for a particular path
     */
    override fun getNextBestActions(path: String): Single<NextBestActionsData> {
        // observeOn comes before map so the mapping runs on the computation scheduler, not on the
        // thread the upstream emits on; an upstream error skips the mapper and reaches the
        // subscriber as an error.
        return repository.getNextBestActions(path)
            .observeOn(schedulerProvider.computation())
            .map(mapper::map)
    }
}
