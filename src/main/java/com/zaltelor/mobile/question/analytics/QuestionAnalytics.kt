/*
 * Contract for the analytics events sent from the question screens.
 */
package com.zaltelor.mobile.question.analytics

interface QuestionAnalytics {
    fun trackGetUserQuestion(id: String)
    fun openQuestion(id: String)
    fun viewQuestionSubmitted()
}
