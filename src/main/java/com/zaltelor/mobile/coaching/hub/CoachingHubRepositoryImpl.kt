package com.zaltelor.mobile.coaching.hub

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.coaching.hub.dto.CoachingHubCategoryDetailDto
import com.zaltelor.mobile.coaching.hub.dto.CoachingHubDto

import j.b.b
import j.b.y

class CoachingHubRepositoryImpl(
    private val hubApi: CoachingHubApi,
    private val schedulerProvider: SchedulerProvider
) : CoachingHubRepository {

    /**
     * Every call passes schedulerProvider.io() to the returned value, so all three share the same
     * scheduler.
     */
    override fun getCoachingHubCategoryDetail(categoryId: String): y<CoachingHubCategoryDetailDto> {
        return hubApi.getCoachingHubCategoryDetail(categoryId).D(schedulerProvider.io())
    }

    override fun getCoachingHub(): y<CoachingHubDto> {
        return hubApi.getCoachingHub().D(schedulerProvider.io())
    }

    /**
     * This uses E where the other two use D, because it returns b rather than y.
     */
    override fun resetCoachingCourse(courseId: String): b {
        return hubApi.resetCoachingCourse(courseId).E(schedulerProvider.io())
    }
}
