/*
 * Root type for navigation actions the questions presenter emits.
 */
package com.zaltelor.mobile.questions.presentation

sealed class QuestionAction
