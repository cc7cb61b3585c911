/*
 * Holds a radio-button question whose single answer is a String input chosen from values; by
 * default it is visible with state Unknown.
 */
package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.forms.domain.ValidationResult

/**
 * values defaults to an empty list, so the question has no options unless some are given.
 */
data class UiQuestionRadioSelection(
    override val id: String = "",
    val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    override val title: String = "",
    override val description: String? = "",
    override val placeholder: String? = "",
    override val input: String? = null,
    val values: List<NameValuePair> = emptyList(),
) : UiQuestion()
