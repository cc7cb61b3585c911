/*
 * Contract the hub screens use for data, which mirrors CoachingHubApi without its path and tag
 * details.
 */
package com.zaltelor.mobile.coaching.hub

import com.zaltelor.mobile.coaching.hub.dto.CoachingHubCategoryDetailDto
import com.zaltelor.mobile.coaching.hub.dto.CoachingHubDto

import io.reactivex.Completable
import io.reactivex.Single

interface CoachingHubRepository {

    fun getCoachingHubCategoryDetail(categoryId: String): Single<CoachingHubCategoryDetailDto>

    fun getCoachingHub(): Single<CoachingHubDto>

    /**
     * Completes empty on success; failures come through onError.
     */
    fun resetCoachingCourse(courseId: String): Completable
}
