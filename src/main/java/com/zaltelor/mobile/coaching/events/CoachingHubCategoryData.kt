/*
 * Holds one hub category's display fields and its course list, which can be reassigned after
 * construction.
 */
package com.zaltelor.mobile.coaching.events

data class CoachingHubCategoryData(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val icon: String? = null,
    var courses: List<CoachingCourseData>? = null
)
