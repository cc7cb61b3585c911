/*
 * Quiz event holding dialog texts for a quiz not found.
 */
package com.zaltelor.mobile.questions.model

data class QuizNotFound(val title: String, val message: String, val positiveLabel: String) : QuizEvent()
