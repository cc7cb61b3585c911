/*
 * Loads a category's detail DTO from the repository, converts it with CoachingHubMapper into
 * CoachingHubCategoryDetailData, and delivers the result on the main thread.
 */
package com.zaltelor.mobile.hub.domain

import com.zaltelor.mobile.coaching.events.CoachingHubCategoryDetailData
import com.zaltelor.mobile.coaching.hub.CoachingHubRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider
import io.reactivex.Single

class CoachingHubCategoryDetailSourceImpl(
    private val repository: CoachingHubRepository,
    private var mapper: CoachingHubMapper,
    private var schedulerProvider: SchedulerProvider
) : CategoryDetailSource {

    override fun getCategoryDetail(categoryId: String): Single<CoachingHubCategoryDetailData> =
        repository
            .getCoachingHubCategoryDetail(categoryId)
            .observeOn(schedulerProvider.computation())
            .map(mapper::dtoToCategoryDetail)
            .observeOn(schedulerProvider.mainThread())
}
