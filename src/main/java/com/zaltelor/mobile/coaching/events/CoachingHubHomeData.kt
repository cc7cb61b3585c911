/*
 * Holds the hub home screen's header, course lists and categories, with a lookup of a course by
 * id.
 */
package com.zaltelor.mobile.coaching.events

data class CoachingHubHomeData(
    val header: String? = null,
    val recommended: List<CoachingCourseData>? = null,
    val inProgress: List<CoachingCourseData>? = null,
    val categories: List<CoachingHubCategoryData>? = null
) {
    /**
     * In-progress courses are searched first, then recommended ones, then every category's
     * courses.
     */
    fun findCourse(courseId: String): CoachingCourseData? {
        inProgress?.firstOrNull { it.id == courseId }?.let { return it }

        recommended?.firstOrNull { it.id == courseId }?.let { return it }

        // Categories whose courses are null add nothing to the flattened list. The result is null
        // when no course matches.
        return categories
            ?.flatMap { it.courses ?: emptyList() }
            ?.firstOrNull { it.id == courseId }
    }
}
