package com.zaltelor.mobile.offers.viewdata

/**
 * Represents selectable option of Toggle
 *
 * @property label Toggle's label
 * @property title Toggle's title
 * @property description Toggle's description
 * @property categories Categories of this option
 * @property isSelected Select state of Toggle
 */
data class ToggleViewData(
    val label: String,
    val title: String?,
    val description: String?,
    val categories: List<String>,
    val isSelected: Boolean?,
)
