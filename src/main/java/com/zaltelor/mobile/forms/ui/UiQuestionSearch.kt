/*
 * Holds a search question whose answer is a NameValuePair input, with an optional searchUrl for
 * looking up choices.
 */
package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.forms.domain.ValidationResult

/**
 * Unlike the text questions, input stores the whole picked NameValuePair rather than a String.
 */
data class UiQuestionSearch(
    override val id: String = "",
    val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    override val title: String = "",
    override val description: String? = "",
    override val placeholder: String? = "",
    override val input: NameValuePair? = null,
    val searchUrl: String? = null
) : UiQuestion()
