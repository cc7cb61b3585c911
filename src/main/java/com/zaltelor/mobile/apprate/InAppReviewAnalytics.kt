/*
 * Builds payloads for review prompt and banner events and sends every one through
 * trackPromptTriggered under the same event name. Each payload starts with fixed condition and
 * display-point labels. trackPrompt and trackBanner add the user's response and view count, while
 * trackProtectPrompt sends only the fixed labels.
 */
package com.zaltelor.mobile.apprate

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.i.reminder.ReminderChoice

class InAppReviewAnalytics(private val segment: SegmentWrapper) {

    /**
     * Maps each ReminderChoice to the label stored under the response key; this when is an
     * expression, so adding an enum value stops compilation until it is handled here.
     */
    private fun responseName(action: ReminderChoice) = when(action) {
        ReminderChoice.YES -> "yes"
        ReminderChoice.NO -> "no"
        ReminderChoice.REMIND_ME_LATER -> "remind_me_later"
    }

    fun trackPromptTriggered(payload: Map<String, String>) {
        segment.track("fe_review_prompt_triggered", payload)
    }

    /**
     * Response and view_count are added only when non-null, so a call with no arguments sends just
     * the three fixed labels.
     */
    fun trackPrompt(action: ReminderChoice? = null, viewCount: Int? = null) {
        val data = mutableMapOf(
            "condition_1" to "logged_in_2_times_last_30_days",
            "condition_2" to "completed_coaching_chat",
            "display_point" to "to_do_list"
        )
        action?.let { action ->
            data["response"] = responseName(action)
        }
        viewCount?.let { viewCount ->
            data["view_count"] = viewCount.toString()
        }
        trackPromptTriggered(data)
    }

    /**
     * Unlike trackPrompt, response and view_count are required here and are always sent.
     */
    fun trackBanner(action: ReminderChoice, viewCount: Int) {
        val data = mapOf(
            "condition_1" to "logged_in_2_times_last_30_days",
            "condition_2" to "viewed_offers_results",
            "display_point" to "page",
            "display_type" to "native_banner",
            "response" to responseName(action),
            "view_count" to viewCount.toString()
        )
        trackPromptTriggered(data)
    }

    fun trackProtectPrompt() {
        val data = mutableMapOf(
            "condition_1" to "logged_in_2_times_last_30_days",
            "condition_2" to "completed_protect_action",
            "display_point" to "protect_overview"
        )
        trackPromptTriggered(data)
    }
}
