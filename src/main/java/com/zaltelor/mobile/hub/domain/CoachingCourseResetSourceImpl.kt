/*
 * Delegates the course reset to CoachingHubRepository and moves completion and error signals onto
 * the main-thread scheduler, so subscribers can update the UI directly.
 */
package com.zaltelor.mobile.hub.domain

import com.zaltelor.mobile.coaching.hub.CoachingHubRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider
import io.reactivex.Completable

class CoachingCourseResetSourceImpl(
    private val repository: CoachingHubRepository,
    private var schedulerProvider: SchedulerProvider
) : CoachingCourseResetSource {

    override fun resetCourse(courseId: String): Completable =
        repository.resetCoachingCourse(courseId)
            .observeOn(schedulerProvider.mainThread())
}
