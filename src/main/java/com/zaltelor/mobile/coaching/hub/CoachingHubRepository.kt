package com.zaltelor.mobile.coaching.hub

import com.zaltelor.mobile.coaching.hub.dto.CoachingHubCategoryDetailDto
import com.zaltelor.mobile.coaching.hub.dto.CoachingHubDto

import j.b.b
import j.b.y

/**
 * Callers get the raw DTOs; any nullable field may be missing.
 */
interface CoachingHubRepository {

    fun getCoachingHubCategoryDetail(categoryId: String): y<CoachingHubCategoryDetailDto>

    fun getCoachingHub(): y<CoachingHubDto>

    fun resetCoachingCourse(courseId: String): b
}
