/*
 * Contract for resetting a coaching course by id, with no result value.
 */
package com.zaltelor.mobile.hub.domain

import io.reactivex.Completable

interface CoachingCourseResetSource {
    fun resetCourse(courseId: String): Completable
}
