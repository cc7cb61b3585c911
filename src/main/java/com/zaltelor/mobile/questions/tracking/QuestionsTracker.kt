/*
 * Tracking calls for user question and quiz events, keyed by id.
 */
package com.zaltelor.mobile.questions.tracking

interface QuestionsTracker {

    fun trackUserQuestions(id: String)

    fun trackQuizSubmitted(id: String)

    fun trackQuizOpened(id: String)

    fun trackQuizSubmittedView(id: String)
}
