/*
 * Mutable holder of one course's flags and chat text. Every field defaults to null, so an unset
 * value stays distinct from false.
 */
package com.zaltelor.mobile.coaching.presentation.root.viewmodel.model

data class CoachingCourseData(
    var chatComplete: Boolean? = null,
    var firstTimeCompleted: Boolean? = null,
    var selected: Boolean? = null,
    var id: String? = null,
    var completed: Boolean? = null,
    var subscribed: Boolean? = null,
    var available: Boolean? = null,
    var started: Boolean? = null,
    var chatTitle: String? = null,
    var chatDescription: String? = null,
    var chatIcon: String? = null
)
