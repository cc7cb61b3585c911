/*
 * One radio option: an id, a label, a count of remaining offers and an enabled flag.
 */
package com.zaltelor.mobile.filter.model

data class RadioButtonFilterOptionData(
    val id: String,
    val label: String,
    val remainingOffers: Int,
    val isEnabled: Boolean
)
