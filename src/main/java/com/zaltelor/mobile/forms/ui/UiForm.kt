package com.zaltelor.mobile.forms.ui

/**
 * UI representation of a complete form, ready for display.
 * Contains all elements organized in a renderable structure.
 */
data class UiForm(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val elements: List<UiElement> = emptyList(),
    val journeyId: String? = "",
    val jobId: String? = ""
)
