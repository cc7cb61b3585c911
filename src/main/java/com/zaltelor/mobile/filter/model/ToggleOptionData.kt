/*
 * Toggle option with id and label, optional title and description, and category strings.
 */
package com.zaltelor.mobile.filter.model

data class ToggleOptionData(
    val id: String,
    val label: String,
    val title: String?,
    val description: String?,
    val categories: List<String>,
)
