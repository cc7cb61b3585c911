/*
 * Action asking to open the quiz with the given id.
 */
package com.zaltelor.mobile.questions.presentation

data class OpenQuiz(val quizId: String) : QuestionAction()
