/*
 * Root type for the quiz events declared in this package.
 */
package com.zaltelor.mobile.questions.model

sealed class QuizEvent
