package com.zaltelor.mobile.dashboard.domain.model

/**
 * Domain coaching summary.
 */
data class CoachingSummary(
    val course: String? = null,
    val coachingProgress: CoachingProgress? = null,
    val showBuildOffers: Boolean? = null,
    val taskInfo: CoachingTaskInfo? = null
)
