package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.forms.domain.ValidationResult

/**
 * Checkbox element with single or multiple choices
 *
 * @param title label to display
 * @param description optional description
 * @param placeholder optional placeholder text
 * @param input list of currently checked values
 * @param values possible values to be checked
 * @param id of the question
 * @param visibility result of visibility rule on this item
 * @param state result of validation rule on this item
 */
data class UiQuestionCheckbox(
    override val id: String,
    val visibility: ValidationResult,
    override val state: ValidationResult,
    override val title: String,
    override val description: String?,
    override val placeholder: String?,
    override val input: List<String>?,
    val values: List<NameValuePair>
) : UiQuestion()
