package com.zaltelor.mobile.dashboard.domain.model

/**
 * Domain coaching progress state.
 */
enum class CoachingProgress {
    /**
     * Declaration order sets each constant's ordinal; reordering changes ordinal-based comparisons
     * or storage.
     */
    INITIAL,
    COURSE_CHAT,
    CHECKLIST_TASKS
}
