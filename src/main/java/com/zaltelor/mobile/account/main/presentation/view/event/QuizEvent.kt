/*
 * Two RowType events, each carrying a string id that data-class equality compares.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class QuizEvent : RowType() {
    data class Question(val id: String) : QuizEvent()
    data class Quiz(val id: String) : QuizEvent()
}
