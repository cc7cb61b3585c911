/*
 * Toggle content: its list of ToggleOptionData plus an optional displayOption string.
 */
package com.zaltelor.mobile.filter.model

data class ToggleData(
    val options: List<ToggleOptionData>,
    val displayOption: String?,
)
