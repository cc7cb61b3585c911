/*
 * One checkbox option: identifier, label, remaining offer count and enabled flag.
 */
package com.zaltelor.mobile.filter.model

data class CheckboxFilterOptionData(
    val id: String,
    val label: String,
    val remainingOffers: Int,
    val isEnabled: Boolean,
)
