/*
 * Quiz event carrying no data, for when no specific case applies.
 */
package com.zaltelor.mobile.questions.model

object Unspecified : QuizEvent()
