/*
 * Implements CoachingHubRepository by passing each call straight to CoachingHubApi. Each call is
 * moved onto the io scheduler from SchedulerProvider. Nothing is cached or mapped, so every
 * subscription sends a fresh request.
 */
package com.zaltelor.mobile.coaching.hub

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.coaching.hub.dto.CoachingHubCategoryDetailDto
import com.zaltelor.mobile.coaching.hub.dto.CoachingHubDto

import io.reactivex.Completable
import io.reactivex.Single

class CoachingHubRepositoryImpl(
    private val hubApi: CoachingHubApi,
    private val schedulerProvider: SchedulerProvider
) : CoachingHubRepository {

    override fun getCoachingHubCategoryDetail(categoryId: String): Single<CoachingHubCategoryDetailDto> {
        // subscribeOn moves the request off the subscribing thread, so callers that update views
        // need their own observeOn.
        return hubApi.getCoachingHubCategoryDetail(categoryId).subscribeOn(schedulerProvider.io())
    }

    override fun getCoachingHub(): Single<CoachingHubDto> {
        return hubApi.getCoachingHub().subscribeOn(schedulerProvider.io())
    }

    override fun resetCoachingCourse(courseId: String): Completable {
        return hubApi.resetCoachingCourse(courseId).subscribeOn(schedulerProvider.io())
    }
}
