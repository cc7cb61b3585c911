/*
 * Sends question events through the SegmentWrapper: one tracked technical event that carries the
 * question id, and two screen views, one whose path embeds the id and one that marks a submitted
 * question.
 */
package com.zaltelor.mobile.question.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper

class SegmentQuestionAnalytics(private val segment: SegmentWrapper) : QuestionAnalytics {
    // Reports that a question opened from a deeplink could not be loaded
    override fun trackGetUserQuestion(id: String) {
        val data = mapOf(
            "step" to "GetUserQuestion",
            "reason" to "No question",
            "source" to "deeplink",
            "type" to "question",
            "id" to id
        )
        segment.track("tech_user_questions", data)
    }

    override fun openQuestion(id: String) {
        // For id "42" the screen path becomes /myaccount/question_42.
        segment.screen("/myaccount/question_$id")
    }

    override fun viewQuestionSubmitted() {
        segment.screen("/myaccount/question_submitted")
    }
}
