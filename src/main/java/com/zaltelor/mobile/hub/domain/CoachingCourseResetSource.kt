package com.zaltelor.mobile.hub.domain

import j.b.b

/**
 * Resets the progress of one course.
 */
interface CoachingCourseResetSource {
    fun resetCourse(courseId: String): b
}
