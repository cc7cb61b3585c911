/*
 * Sends question and quiz tracking to a SegmentWrapper. User questions and quiz submissions go out
 * as track events with properties, while quiz openings and submitted views go out as screens.
 */
package com.zaltelor.mobile.questions.tracking

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper

class SegmentQuestionsTracker(private val segment: SegmentWrapper) : QuestionsTracker {

    override fun trackUserQuestions(id: String) {
        // Every property except id is fixed.
        segment.track(
            "tech_user_questions",
            mapOf(
                "step" to "GetUserQuestion",
                "reason" to "No question",
                "source" to "deeplink",
                "type" to "quiz",
                "id" to id
            )
        )
    }

    override fun trackQuizOpened(id: String) {
        // The id is part of the screen name: id 42 gives /myaccount/quiz_42.
        segment.screen("/myaccount/quiz_$id")
    }

    override fun trackQuizSubmitted(id: String) {
        segment.track("fe_insights_quiz_submitted", mapOf("id" to id))
    }

    override fun trackQuizSubmittedView(id: String) {
        segment.screen("/myaccount/quiz_submitted")
    }
}
