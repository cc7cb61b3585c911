/*
 * Bundles one question's ids, button text, enabled flag and action, and the elements shown as list
 * rows.
 */
package com.zaltelor.mobile.account.questions.details.view.model

data class UserQuestionViewData(
    val id: String,
    val originalOptionId: String?,
    val buttonText: String?,
    val buttonEnabled: Boolean,
    val buttonAction: (String) -> Unit,
    val elements: List<ViewElement>
)
