package com.zaltelor.mobile.dashboard.domain.model

/**
 * Domain coaching task progress info.
 */
data class CoachingTaskInfo(
    val completed: Int? = null,
    val total: Int? = null
)
