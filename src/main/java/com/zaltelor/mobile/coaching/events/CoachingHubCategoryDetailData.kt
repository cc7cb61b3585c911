/*
 * Holds a category detail screen's header and its in-progress, discover and completed course
 * lists.
 */
package com.zaltelor.mobile.coaching.events

data class CoachingHubCategoryDetailData(
    val header: String? = null,
    val inProgress: List<CoachingCourseData>? = null,
    val discover: List<CoachingCourseData>? = null,
    val completed: List<CoachingCourseData>? = null
) {
    /**
     * Searches the lists in that order and returns the first id match. It returns null when no
     * list holds the id or every list is null.
     */
    fun findCourse(courseId: String): CoachingCourseData? {
        inProgress?.firstOrNull { it.id == courseId }?.let { return it }

        discover?.firstOrNull { it.id == courseId }?.let { return it }

        completed?.firstOrNull { it.id == courseId }?.let { return it }

        return null
    }
}
