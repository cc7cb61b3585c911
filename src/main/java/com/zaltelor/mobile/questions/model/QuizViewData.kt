/*
 * Display state for one quiz screen: its button and content elements.
 */
package com.zaltelor.mobile.questions.model

data class QuizViewData(
	val id: String,
	val buttonText: String?,
	val buttonEnabled: Boolean,
	val buttonAction: (String) -> Unit,
	val elements: List<QuestionElement>
)
