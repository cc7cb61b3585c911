/*
 * Events the coaching hub emits to open a course plan at a chosen page or to open a category by id
 * and title.
 */
package com.zaltelor.mobile.coaching.events

import com.zaltelor.mobile.core.provider.PlanPage

sealed class CoachingHubEvent {

    data class OpenPlanEvent(val courseId: String, val initialPage: PlanPage) : CoachingHubEvent()

    data class OpenCategoryEvent(val categoryId: String, val categoryTitle: String) : CoachingHubEvent()

}
