/*
 * Holds one coaching course's state flags and chat display text, as parsed with every field
 * optional. The state flags decide which plan page a course opens on and how far along it shows as
 * progress.
 */
package com.zaltelor.mobile.coaching.events

import com.zaltelor.mobile.core.provider.PlanPage

data class CoachingCourseData(
    val chatComplete: Boolean? = null,
    val firstTimeCompleted: Boolean? = null,
    val selected: Boolean? = null,
    val id: String? = null,
    val completed: Boolean? = null,
    val subscribed: Boolean? = null,
    val available: Boolean? = null,
    val started: Boolean? = null,
    val chatTitle: String? = null,
    val chatDescription: String? = null,
    val chatIcon: String? = null,
) {
    fun getPlanPage(): PlanPage = if (chatComplete == false) PlanPage.CHAT else PlanPage.TODO

    // 33 once the chat is started, 66 once the chat is done, 100 once the course is completed
    val progressPercent: Int
        get() {
            // Each check needs an explicit true or false, so null flags fall through to 0. For
            // example, started=true with chatComplete=null gives 0, not 33.
            val chatCompleteInProgress = started == true && chatComplete == false
            val todoCompleteInProgress = chatComplete == true && completed == false

            // Order matters: completed=true returns 100 even when the chat flags would also match.
            return when {
                completed == true -> 100
                todoCompleteInProgress -> 66
                chatCompleteInProgress -> 33
                else -> 0
            }
        }
}
