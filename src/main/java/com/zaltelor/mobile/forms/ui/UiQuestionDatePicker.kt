package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.forms.domain.ValidationResult

/**
 * DatePicker element of a form
 *
 * @param title label to display
 * @param description optional description
 * @param input currently selected date
 * @param placeholder optional placeholder text
 * @param id of the question
 * @param visibility result of visibility rule on this item
 * @param state result of validation rule on this item
 * @param dateFormat the format of the date
 * @param min optional minimum date
 * @param max optional maximum date
 */
data class UiQuestionDatePicker(
    override val id: String,
    val visibility: ValidationResult,
    override val state: ValidationResult,
    override val title: String,
    override val description: String?,
    override val placeholder: String?,
    override val input: String?,
    val dateFormat: String,
    val min: String?,
    val max: String?
) : UiQuestion()
