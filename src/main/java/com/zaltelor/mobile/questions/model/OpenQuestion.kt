/*
 * Quiz event asking to open the question with this id.
 */
package com.zaltelor.mobile.questions.model

data class OpenQuestion(val questionId: String): QuizEvent()
