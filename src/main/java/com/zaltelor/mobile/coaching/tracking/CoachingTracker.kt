/*
 * Sends coaching analytics: fixed custom error names go to the crash reporter, and plan clicks and
 * the coaching screen view go to Segment. trackCoursePlanClicked works out the plan stage before
 * it reads the course id, so a course that has neither logs only the stage error and sends no
 * event.
 */
package com.zaltelor.mobile.coaching.tracking

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.coaching.events.CoachingCourseData

class CoachingTracker(
    private val devAnalytics: CrashReporter,
    private val segment: SegmentWrapper,
) {

    /**
     * Branches are checked in order, so a course with chatComplete true and completed false is
     * "to_do_list_continued" whatever started holds; the result is null only when started is null
     * or true and no later flag matches, e.g. started null, chatComplete null, completed null.
     */
    private fun CoachingCourseData.planStage(): String? = when {
        started == false -> "chat_started"
        started == true && chatComplete == false -> "chat_continued"
        chatComplete == true && completed == false -> "to_do_list_continued"
        completed == true -> "to_do_list_reviewed"
        else -> null
    }

    fun trackCategoryIdNull() {
        devAnalytics.trackCustomError(
            "coaching_category_id_null_in_detail"
        )
    }

    fun trackMissingCourseData() {
        devAnalytics.trackCustomError(
            "coaching_missing_clicked_course_data"
        )
    }

    fun trackCoursePlanClicked(course: CoachingCourseData) {
        val stage = course.planStage()
        if (stage == null) {
            devAnalytics.trackCustomError(
                "coaching_cannot_resolve_course_stage_for_tracking"
            )
            return
        }
        // A null id returns after logging its error, so no Segment event is sent without a plan
        // id.
        val planId = course.id ?: run {
            devAnalytics.trackCustomError(
                "coaching_course_id_null_open_course"
            )
            return
        }
        // A null started gives "start", but only when the flags still resolve a stage, e.g.
        // chatComplete true with completed false.
        val cta = if (course.started == true) "continue" else "start"
        segment.track(
            event = "fe_coaching_plan_clicked",
            properties = mapOf(
                "plan" to planId,
                "plan_stage" to stage,
                "cta" to cta
            )
        )
    }

    fun openCoachingScreen() {
        segment.screen("/coaching")
    }

}
