/*
 * Action asking to open the detail screen for an editable id.
 */
package com.zaltelor.mobile.questions.presentation

data class OpenQuestionDetail(val editableId: String) : QuestionAction()
