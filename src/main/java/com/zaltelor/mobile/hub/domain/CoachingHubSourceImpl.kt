package com.zaltelor.mobile.hub.domain

import com.zaltelor.mobile.coaching.events.CoachingHubHomeData
import com.zaltelor.mobile.coaching.hub.CoachingHubRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider
import io.reactivex.Single

/**
 * Fetches the hub DTO from the repository and maps it to CoachingHubHomeData on the computation
 * scheduler. Results and errors are then delivered on the main thread, so callers can bind the
 * data to views without switching threads.
 */
class CoachingHubSourceImpl(
    private var repository: CoachingHubRepository,
    private var mapper: CoachingHubMapper,
    private var schedulerProvider: SchedulerProvider
) : CoachingHubSource {


    override fun getCoachingHub(): Single<CoachingHubHomeData> =
        repository.getCoachingHub()
            .observeOn(schedulerProvider.computation())
            .map(mapper::dtoToHubData)
            .observeOn(schedulerProvider.mainThread())
}
