/*
 * Wraps the list of course entries as one value.
 */
package com.zaltelor.mobile.coaching.presentation.root.viewmodel.model

data class CoachingCourseViewModelData(
    val coachingCourses: List<CoachingCourseData>
)
