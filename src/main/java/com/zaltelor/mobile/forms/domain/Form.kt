/*
 * Holds one form page: its elements, a validity flag and optional request and navigation details.
 * Every field has a default, so Form() builds an empty page whose isPageValid is false.
 */
package com.zaltelor.mobile.forms.domain

data class Form(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val elements: List<FormElement> = emptyList(),
    val isPageValid: Boolean = false,
    val actionType: String? = null,
    val url: String? = null,
    val requestBody: String? = null,
    val requestMethod: String? = null,
    val upNavigation: FormUpNavigation? = null,
    val journeyId: String? = null,
    val jobId: String = ""
)
